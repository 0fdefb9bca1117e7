package com.jalratix.app.transactions;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import c.d.b.g_2;
import c.d.b.h_2;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseActivity;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.api.rewards.ApiErrors;
import com.jalratix.app.api.rewards.Exchange;
import com.jalratix.app.extensions.AnimationExtensionsKt;
import com.jalratix.app.invite.OfferwallState;
import com.jalratix.app.invite.TransactionsAdapter;
import com.jalratix.app.ui.base.BaseToolbar;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.rbxdev.jalratix.R;

import g.i_2;
import g.j_2;

import java.util.HashMap;
import java.util.List;

/**
 * Screen listing the user's transactions. onCreate sets up the toolbar, swipe-to-refresh and the
 * list, then starts the first fetch; refreshes repeat the fetch.
 */
public final class TransactionsActivity extends BaseActivity {
    /**
     * Every fetch subscription is added here so onDestroy can act on all of them at once.
     */
    private final g.j.b_2 subscriptions = new g.j.b_2();
    /**
     * Created on first lookup; maps view id to the view found for it.
     */
    private HashMap _$_findViewCache;

    /**
     * These four fields are filled by TransactionsActivityMembersInjector, so they must stay
     * assignable from that class.
     */
    public ApiService apiService;
    public AppnextAdLoader repository;
    public EventBus settingsStore;
    public OfferwallState dataStore;

    /**
     * Null until setupRecyclerView runs in onCreate.
     */
    private TransactionsAdapter adapter;

    // Accessor used by the refresh callback.
    public static final void reload(TransactionsActivity activity) {
        activity.fetchTransactions();
    }

    // Accessor used by the subscriber; fails if the adapter was not set up yet.
    public static final TransactionsAdapter getAdapter(TransactionsActivity activity) {
        TransactionsAdapter adapter = activity.adapter;
        if (adapter == null)
            g_2.b("adapter");
        return adapter;
    }

    /**
     * Must run before fetchTransactions. The result callback reaches the adapter through
     * getAdapter, which requires it to be set.
     */
    private final void setupRecyclerView() {
        Context ctx = (Context) this;

        // A new adapter replaces any earlier one, so call this only once per activity.
        adapter = new TransactionsAdapter(ctx);

        RecyclerView transactionsRecyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.Ids.transactionsRecyclerView);
        g_2.a(transactionsRecyclerView, "transactionsRecyclerView");
        transactionsRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));

        ((RecyclerView) _$_findCachedViewById(ResourceIds.Ids.transactionsRecyclerView)).setHasFixedSize(true);

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.Ids.transactionsRecyclerView);
        g_2.a(recyclerView, "transactionsRecyclerView");
        TransactionsAdapter transactionsAdapter = adapter;
        if (transactionsAdapter == null) {
            g_2.b("adapter");
        }
        recyclerView.setAdapter(transactionsAdapter);
    }

    /**
     * Each call starts a new request and adds another subscription. Repeated refreshes add up in
     * subscriptions until onDestroy.
     */
    private final void fetchTransactions() {
        ApiService apiService = this.apiService;
        if (apiService == null) {
            g_2.b("mApiService");
        }

        j_2 subscription = apiService.getUserTransactions()
                .b(g.h.a_2.b())
                .a(g.a.b.a_2.a())
                .a((g.c.a_2) new g.c.a_2() {
                    // Wrapped in runOnUiThread so the progress bar is always touched on the main
                    // thread, whatever thread runs this callback.
                    @Override
                    public final void a() {
                        TransactionsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                View progressBar = TransactionsActivity.this._$_findCachedViewById(ResourceIds.Ids.progressBar);
                                g_2.a(progressBar, "progressBar");
                                AnimationExtensionsKt.fadeIn(progressBar);
                            }
                        });
                    }
                })
                .b((g.c.a_2) new g.c.a_2() {
                    // Mirrors the fade-in above, also posted to the main thread.
                    @Override
                    public final void a() {
                        TransactionsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                View progressBar = TransactionsActivity.this._$_findCachedViewById(ResourceIds.Ids.progressBar);
                                g_2.a(progressBar, "progressBar");
                                AnimationExtensionsKt.fadeOut(progressBar);
                            }
                        });
                    }
                })
                .b((i_2) new i_2() {
                    @Override
                    public void h_() {

                    }

                    // Replaces the adapter's contents with the received list rather than appending
                    // to it.
                    public void showTransactions(List<Exchange> transactions) {
                        g_2.b(transactions, "transactions");
                        getAdapter(TransactionsActivity.this).setTransactions(transactions);
                    }

                    // Errors go to ApiErrors with the application context and are logged. The
                    // adapter is left as is, so the previous list stays on screen.
                    @Override
                    public void a(Throwable e) {
                        g_2.b(e, "e");
                        ApiErrors.parseErrorCode(e, TransactionsActivity.this.getApplicationContext());
                        h.a.a_2.b("" + e.toString());
                    }

                    // Every emitted value is cast to a list. A non-list value fails here with
                    // ClassCastException.
                    @Override
                    public void a(Object o) {
                        showTransactions((List) o);
                    }
                });

        // Kept so onDestroy can reach this subscription.
        this.subscriptions.a(subscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);

        // Gives the toolbar the "last transactions" title and a back arrow that calls
        // onBackPressed.
        final class ToolbarSetup extends h_2 implements c.d.a.b_2 {
            ToolbarSetup() {
                super(1);
            }

            @Override
            public Object a(Object o) {
                applyConfig((BaseToolbar.ToolbarConfig) o);
                return c.l.a;
            }

            public final void applyConfig(BaseToolbar.ToolbarConfig receiver) {
                g_2.b(receiver, "receiver$0");
                final class TitleProvider extends h_2 implements c.d.a.a_2 {
                    TitleProvider() {
                        super(0);
                    }

                    @Override
                    public Object a() {
                        return title();
                    }

                    public final String title() {
                        String string = TransactionsActivity.this.getString(R.string.last_transactions);
                        g_2.a(string, "getString(R.string.last_transactions)");
                        return string;
                    }
                }
                // ToolbarConfig.setTitle calls the provider at once, so the string is read while
                // configure runs.
                receiver.setTitle((c.d.a.a_2) new TitleProvider());
                final class LeftButtonSetup extends h_2 implements c.d.a.b_2 {
                    LeftButtonSetup() {
                        super(1);
                    }

                    @Override
                    public Object a(Object o) {
                        applyButton((BaseToolbar.ButtonConfig) o);
                        return c.l.a;
                    }

                    public final void applyButton(BaseToolbar.ButtonConfig button) {
                        g_2.b(button, "receiver$0");
                        final class BackAction extends h_2 implements c.d.a.a_2 {
                            BackAction() {
                                super(0);
                            }

                            @Override
                            public Object a() {
                                goBack();
                                return c.l.a;
                            }

                            public final void goBack() {
                                TransactionsActivity.this.onBackPressed();
                            }
                        }
                        button.setBackAction((c.d.a.a_2) new BackAction());
                    }
                }
                // setBackAction also sets the back-arrow icon. A nonzero icon is what makes
                // BaseToolbar show the left button.
                receiver.setLeftButton((c.d.a.b_2) new LeftButtonSetup());
            }
        }
        ((BaseToolbar) _$_findCachedViewById(ResourceIds.Ids.transactionsToolbar)).configure((c.d.a.b_2) new ToolbarSetup());

        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) _$_findCachedViewById(ResourceIds.Ids.swipeToRefresh);
        g_2.a(swipeToRefresh, "swipeToRefresh");
        final class RefreshAction extends h_2 implements c.d.a.a_2 {
            RefreshAction() {
                super(0);
            }

            @Override
            public Object a() {
                refresh();
                return c.l.a;
            }

            public final void refresh() {
                TransactionsActivity.reload(TransactionsActivity.this);
            }
        }
        // Refresh goes through reload, so it performs the same fetch as onCreate.
        AnimationExtensionsKt.setThrottledRefreshListener(swipeToRefresh, (c.d.a.a_2) new RefreshAction());

        // Order matters: the adapter has to exist before the fetch result arrives.
        setupRecyclerView();
        fetchTransactions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and covers every subscription added by fetches.
        this.subscriptions.c();
    }

    @Override
    protected void inject(AppComponent component) {
        g_2.b(component, "component");
        component.injectTransactionsActivity(this);
    }

    /**
     * A null from findViewById is stored, but get then returns null again. A missing view is
     * therefore looked up anew on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

}
