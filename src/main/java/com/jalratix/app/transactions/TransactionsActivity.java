/*
 * Screen that loads the user's transactions from ApiService and lists them in a RecyclerView. It
 * has a toolbar with a title and a back button, and a swipe gesture that reloads the list.
 * onCreate configures the toolbar, registers the refresh callback, builds the adapter and only
 * then starts the first fetch. That order matters because the result subscriber reaches the
 * adapter through getAdapter, which throws while the adapter is unset. Each fetch runs on the io
 * scheduler, delivers on the main thread, fades a progress bar in and out around the request, and
 * is kept in a composite subscription that onDestroy clears.
 */
package com.jalratix.app.transactions;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseActivity;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.api.rewards.ApiErrors;
import com.jalratix.app.api.rewards.Exchange;
import com.jalratix.app.extensions.AnimationExtensionsKt;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.invite.TransactionsAdapter;
import com.jalratix.app.ui.base.BaseToolbar;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.rbxdev.jalratix.R;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;

public final class TransactionsActivity extends BaseActivity {
    /**
     * Holds every fetch subscription. clear() in onDestroy unsubscribes them all, so no late
     * result or error reaches the destroyed screen, and the composite can still accept new ones
     * afterwards.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Lazily built map from view id to the View found for it, filled by findCachedViewById.
     */
    private HashMap viewCache;

    /**
     * These four fields are assigned by TransactionsActivityMembersInjector.injectActivity;
     * fetchTransactions throws if apiService is still null.
     */
    public ApiService apiService;
    public AppnextAdLoader appnextAdLoader;
    public EventBus rxBus;
    public UserManager userManager;

    private TransactionsAdapter adapter;

    // Accessor used by the refresh callback.
    public static final void reload(TransactionsActivity activity) {
        activity.fetchTransactions();
    }

    // Accessor used by the subscriber; fails if the adapter was not set up yet.
    public static final TransactionsAdapter getAdapter(TransactionsActivity activity) {
        TransactionsAdapter adapter = activity.adapter;
        if (adapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return adapter;
    }

    private final void setupRecyclerView() {
        Context ctx = this;

        // Created before fetchTransactions runs in onCreate, so the subscriber's getAdapter call
        // finds it set.
        adapter = new TransactionsAdapter(ctx);

        RecyclerView transactionsRecyclerView = (RecyclerView) findCachedViewById(ResourceIds.Ids.transactionsRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(transactionsRecyclerView, "transactionsRecyclerView");
        // The lookup is checked because a missing id yields null, and the check then throws
        // instead of failing later.
        transactionsRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));

        ((RecyclerView) findCachedViewById(ResourceIds.Ids.transactionsRecyclerView)).setHasFixedSize(true);

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ResourceIds.Ids.transactionsRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "transactionsRecyclerView");
        recyclerView.setAdapter(adapter);
    }

    private final void fetchTransactions() {
        ApiService apiService = this.apiService;
        // Without injection the field is null and this call throws, so the request below is never
        // built.
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApiService");
        }

        // getUserTransactions runs on the io scheduler and its items are delivered on the main
        // thread, so onNext and onError may touch views.
        Subscription subscription = apiService.getUserTransactions()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public final void call() {
                        // runOnUiThread runs the fade at once when already on the main thread and
                        // posts it otherwise, so the view is only touched from the main thread.
                        TransactionsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                View progressBar = TransactionsActivity.this.findCachedViewById(ResourceIds.Ids.progressBar);
                                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                                AnimationExtensionsKt.fadeIn(progressBar);
                            }
                        });
                    }
                })
                .doOnTerminate(new rx.functions.Action0() {
                    @Override
                    public final void call() {
                        // doOnTerminate fires on both completion and error, so the progress bar
                        // fades out whichever way the request ends.
                        TransactionsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                View progressBar = TransactionsActivity.this.findCachedViewById(ResourceIds.Ids.progressBar);
                                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                                AnimationExtensionsKt.fadeOut(progressBar);
                            }
                        });
                    }
                })
                .subscribe((Subscriber) new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Hands the list to the adapter; getAdapter throws if setupRecyclerView has
                    // not run yet.
                    public void showTransactions(List<Exchange> transactions) {
                        Intrinsics.checkParameterIsNotNull(transactions, "transactions");
                        getAdapter(TransactionsActivity.this).setTransactions(transactions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to ApiErrors.parseErrorCode with the application context
                        // and is logged; the list keeps whatever it showed before.
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        ApiErrors.parseErrorCode(e, TransactionsActivity.this.getApplicationContext());
                        timber.log.Timber.e("" + e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to a raw List before reaching the adapter; an
                        // item that is not a List throws ClassCastException here.
                        showTransactions((List) o);
                    }
                });

        // Each fetch, including each refresh, adds another subscription here; all of them stay in
        // the composite until onDestroy clears it.
        this.subscriptions.add(subscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedViewById call, since the null checks after
        // each lookup throw when the view is missing.
        setContentView(R.layout.activity_transactions);

        // Configuration function passed to BaseToolbar.configure: it sets the title from a string
        // resource and a left button whose action is a back press.
        final class ToolbarSetup extends Lambda implements kotlin.jvm.functions.Function1 {
            ToolbarSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                applyConfig((BaseToolbar.ToolbarConfig) o);
                return kotlin.Unit.INSTANCE;
            }

            public final void applyConfig(BaseToolbar.ToolbarConfig receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
                final class TitleProvider extends Lambda implements kotlin.jvm.functions.Function0 {
                    TitleProvider() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        return title();
                    }

                    public final String title() {
                        String string = TransactionsActivity.this.getString(R.string.last_transactions);
                        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.last_transactions)");
                        return string;
                    }
                }
                // ToolbarConfig.setTitle calls this provider immediately, so the string is
                // resolved during configure.
                receiver.setTitle((kotlin.jvm.functions.Function0) new TitleProvider());
                final class LeftButtonSetup extends Lambda implements kotlin.jvm.functions.Function1 {
                    LeftButtonSetup() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        applyButton((BaseToolbar.ButtonConfig) o);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void applyButton(BaseToolbar.ButtonConfig button) {
                        Intrinsics.checkParameterIsNotNull(button, "receiver$0");
                        final class BackAction extends Lambda implements kotlin.jvm.functions.Function0 {
                            BackAction() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                goBack();
                                return kotlin.Unit.INSTANCE;
                            }

                            public final void goBack() {
                                TransactionsActivity.this.onBackPressed();
                            }
                        }
                        // setBackAction also gives the button the back-arrow icon, which is what
                        // makes BaseToolbar show it.
                        button.setBackAction((kotlin.jvm.functions.Function0) new BackAction());
                    }
                }
                receiver.setLeftButton((kotlin.jvm.functions.Function1) new LeftButtonSetup());
            }
        }
        ((BaseToolbar) findCachedViewById(ResourceIds.Ids.transactionsToolbar)).configure((kotlin.jvm.functions.Function1) new ToolbarSetup());

        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) findCachedViewById(ResourceIds.Ids.swipeToRefresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeToRefresh, "swipeToRefresh");
        final class RefreshAction extends Lambda implements kotlin.jvm.functions.Function0 {
            RefreshAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                refresh();
                return kotlin.Unit.INSTANCE;
            }

            public final void refresh() {
                TransactionsActivity.reload(TransactionsActivity.this);
            }
        }
        // A swipe calls reload, which starts another fetchTransactions; how often swipes get
        // through is decided by setThrottledRefreshListener.
        AnimationExtensionsKt.setThrottledRefreshListener(swipeToRefresh, (kotlin.jvm.functions.Function0) new RefreshAction());

        setupRecyclerView();
        fetchTransactions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes any request still in flight, so its callbacks no longer run
        // against this destroyed activity.
        this.subscriptions.clear();
    }

    @Override
    protected void inject(AppComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectTransactionsActivity(this);
    }

    /**
     * Looks each id up once with findViewById and reuses the result; a null result is stored, but
     * a null hit searches again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

}
