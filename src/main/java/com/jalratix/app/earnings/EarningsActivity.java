/*
 * Lists the user's earnings from ApiService in a RecyclerView, with pull-to-refresh and a toolbar
 * back button. onCreate lays out the views, attaches the lazily built EarningsAdapter and starts
 * the first load. loadEarnings fetches on an io thread, fades a progress bar in and out, and drops
 * rewards from unknown providers through ValidEarningsFilter before handing the rest to the
 * adapter. Every load's subscription joins one CompositeSubscription that onDestroy clears. View
 * lookups go through findCachedView's id-to-view map.
 */
package com.jalratix.app.earnings;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseActivity;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.api.rewards.ApiErrors;
import com.jalratix.app.api.rewards.Reward;
import com.jalratix.app.extensions.AnimationExtensionsKt;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.ui.base.BaseToolbar;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.rbxdev.jalratix.R;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EarningsActivity extends BaseActivity {

    /**
     * Describes the earningAdapter property behind the lazy delegate; getEarningAdapter reads its
     * only entry.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EarningsActivity.class), "earningAdapter", "getEarningAdapter()Lcom/jalratix/app/earnings/EarningsAdapter;"))};

    /**
     * These public fields are set by EarningsActivity_MembersInjector, so they are null until
     * inject has run; loadEarnings dereferences apiService.
     */
    public AppnextAdLoader appnext;
    public ApiService apiService;
    public EventBus rxBus;
    public UserManager userManager;
    private HashMap viewCache;

    /**
     * The adapter is built on the first getEarningAdapter call, which setupViews makes, and that
     * one instance serves every later load.
     */
    private final Lazy earningAdapter$delegate = LazyKt.lazy(new CreateEarningAdapter());
    /**
     * Gathers the subscription of every load, including each refresh, so they can all be cancelled
     * together.
     */
    private final rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();

    @Override
    protected void inject(AppComponent component) {
        component.injectEarningsActivity(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_earnings);
        // setupViews must run before loadEarnings so the adapter is attached before results can
        // arrive.
        setupViews();
        loadEarnings();

        // Configures the toolbar. The title comes from a function returning main_last_earnings,
        // and the left button's back action calls onBackPressed.
        final class SetupToolbar extends Lambda implements Function1 {
            SetupToolbar() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                apply((BaseToolbar.ToolbarConfig) o);
                return Unit.INSTANCE;
            }

            public final void apply(BaseToolbar.ToolbarConfig toolbar) {
                final class CreateTitle extends Lambda implements Function0 {
                    CreateTitle() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        return title();
                    }

                    public final String title() {
                        return EarningsActivity.this.getString(R.string.main_last_earnings);
                    }
                }
                toolbar.setTitle(new CreateTitle());

                final class SetupNavigation extends Lambda implements Function1 {
                    SetupNavigation() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        apply((BaseToolbar.ButtonConfig) o);
                        return Unit.INSTANCE;
                    }

                    public final void apply(BaseToolbar.ButtonConfig navigation) {
                        final class CreateBackAction extends Lambda implements Function0 {
                            CreateBackAction() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                goBack();
                                return Unit.INSTANCE;
                            }

                            public final void goBack() {
                                EarningsActivity.this.onBackPressed();
                            }
                        }
                        navigation.setBackAction(new CreateBackAction());
                    }
                }
                toolbar.setLeftButton(new SetupNavigation());
            }
        }
        ((BaseToolbar) findCachedView(ResourceIds.Ids.earningsToolbar)).configure(new SetupToolbar());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes any request still in flight, so its callbacks stop touching this
        // activity's views and adapter.
        disposables.clear();
    }

    private final EarningsAdapter getEarningAdapter() {
        Lazy lazy = earningAdapter$delegate;
        KProperty property = $$delegatedProperties[0];
        // The first call runs CreateEarningAdapter; later calls return the stored adapter.
        return (EarningsAdapter) lazy.getValue();
    }

    private final class CreateEarningAdapter extends Lambda implements Function0 {
        CreateEarningAdapter() {
            super(0);
        }

        @Override
        public Object invoke() {
            return createAdapter();
        }

        public final EarningsAdapter createAdapter() {
            // EarningsAdapter uses this context only to reach the application and inject itself.
            return new EarningsAdapter(EarningsActivity.this.getBaseContext());
        }
    }

    private final void setupViews() {
        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) findCachedView(ResourceIds.Ids.swipeToRefresh);
        // Each throttled pull calls loadEarnings again, which adds another subscription to
        // disposables.
        AnimationExtensionsKt.setThrottledRefreshListener(swipeToRefresh, new CreateRefreshAction());
        RecyclerView earningsRecyclerView = (RecyclerView) findCachedView(ResourceIds.Ids.earningsRecyclerView);
        earningsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findCachedView(ResourceIds.Ids.earningsRecyclerView)).setHasFixedSize(true);
        RecyclerView earningsRecyclerView2 = (RecyclerView) findCachedView(ResourceIds.Ids.earningsRecyclerView);
        earningsRecyclerView2.setAdapter(getEarningAdapter());
    }

    private final class CreateRefreshAction extends Lambda implements Function0 {
        CreateRefreshAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            refresh();
            return Unit.INSTANCE;
        }

        public final void refresh() {
            loadEarnings();
        }
    }

    private final void loadEarnings() {
        // The request runs on the io scheduler. Its items, error and completion are delivered on
        // the main thread.
        Subscription subscription = apiService.getUserEarnings().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new rx.functions.Action0() {
            @Override
            public final void call() {
                // runOnUiThread keeps the progress-bar fade on the main thread, whichever thread
                // this callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        View progressBar = findCachedView(ResourceIds.Ids.progressBar);
                        AnimationExtensionsKt.fadeIn(progressBar);
                    }
                });
            }
        }).doOnTerminate(new rx.functions.Action0() {
            @Override
            public final void call() {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        View progressBar = findCachedView(ResourceIds.Ids.progressBar);
                        AnimationExtensionsKt.fadeOut(progressBar);
                    }
                });
            }
        }).flatMap(ValidEarningsFilter.INSTANCE).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                showEarnings((List) o);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the adapter is left untouched, so a failed refresh keeps showing the
                // previous list.
                ApiErrors.parseErrorCode(e, getBaseContext());
                timber.log.Timber.e("" + e.toString());
            }

            public void showEarnings(List<Reward> earnings) {
                timber.log.Timber.d("" + String.valueOf(earnings.size()));
                // Replaces the adapter's whole list, which redraws every row.
                getEarningAdapter().setEarnings(earnings);
            }

            @Override
            public void onCompleted() {
            }
        });
        disposables.add(subscription);
    }

    /**
     * Returns the view for an id. findViewById runs only on the first request, and later requests
     * are served from viewCache. A null result is stored but reads back as null, so a missing id
     * is searched again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        Object view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return (View) view;
    }
}
