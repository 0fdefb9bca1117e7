package com.jalratix.app.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseFragment;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.extensions.AnimationExtensionsKt;
import com.jalratix.app.extensions.ThreadExtensionsKt;
import com.jalratix.app.invite.OfferwallState;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

import g.j_2;

import java.util.HashMap;
import java.util.List;

/**
 * Shows today's and this week's top earners and the latest transactions. Data is fetched when the
 * page becomes visible with any list empty, and on swipe refresh.
 */
public final class FeedFragment extends BaseFragment {
    public static final FeedFragmentCompanion Companion = new FeedFragmentCompanion((c.d.b.e_2) null);
    /**
     * The three lists are replaced, never changed in place, by the static setters below.
     * setUserVisibleHint refetches when any of them is empty.
     */
    private List lastUsersTransactions = c.a.g_2.a();
    private EarningUserAdapter topEarnersTodayAdapter;
    private List topEarnersToday;
    private EarningUserAdapter topEarnersWeeklyAdapter;
    private List topEarnersWeekly;
    private TransactionAdapter lastUsersTransactionsAdapter;
    private HashMap viewCache;
    private g.j.b_2 subscriptions;
    private Handler mainHandler;
    public AppnextAdLoader appnext;
    public ApiService apiService;
    public EventBus rxBus;
    public OfferwallState prefs;

    public static final void bindData(FeedFragment fragment) {
        fragment.updateAdapters();
    }

    public static final void refreshFeed(FeedFragment fragment) {
        fragment.fetchFeed();
    }

    /**
     * Swipe refresh calls fetchFeed through setThrottledRefreshListener. The action itself does no
     * throttling.
     */
    private final void setupSwipeRefresh() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.getCachedView(ResourceIds.Ids.swipeToRefresh);
        c.d.b.g_2.a(refreshLayout, "swipeToRefresh");
        final class RefreshFeedAction extends c.d.b.h_2 implements c.d.a.a_2 {
            RefreshFeedAction() {
                super(0);
            }

            public final void refresh() {
                FeedFragment.refreshFeed(FeedFragment.this);
            }

            @Override
            public Object a() {
                this.refresh();
                return c.l.a;
            }
        }
        AnimationExtensionsKt.setThrottledRefreshListener(refreshLayout, (c.d.a.a_2) (new RefreshFeedAction()));
    }

    /**
     * Scrolls the horizontal transactions list to its last item. The work is posted to the view's
     * queue, so it runs after the current call returns, which includes after setItems in
     * updateAdapters.
     */
    private final void scrollToLatest() {
        RecyclerView transactionsView = (RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView);
        // The view does not exist yet when visibility changes before onCreateView
        if (transactionsView == null) {
            return;
        }
        transactionsView.post((Runnable) (new Runnable() {
            @Override
            public final void run() {
                try {
                    // With n items the target is position n - 1, so 5 items scroll to position 4.
                    // With 0 items there is no scroll, since -1 is not a position. Any exception
                    // here is swallowed and leaves the list where it was.
                    if (FeedFragment.getLastUsersAdapter(FeedFragment.this).getItemCount() > 0) {
                        ((RecyclerView) FeedFragment.this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView)).b(FeedFragment.getLastUsersAdapter(FeedFragment.this).getItemCount() - 1);
                    }
                } catch (Exception e) {
                }

            }
        }));
    }

    private final void setupLastUsersList() {
        this.lastUsersTransactionsAdapter = new TransactionAdapter();
        RecyclerView transactionsView = (RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView);
        c.d.b.g_2.a(transactionsView, "lastUsersTransactionsRecyclerView");
        TransactionAdapter adapter = this.lastUsersTransactionsAdapter;
        if (adapter == null) {
            c.d.b.g_2.b("lastUsersTransactionsAdapter");
        }
        transactionsView.setAdapter((RecyclerView.Adapter) adapter);
        // Orientation 0 is LinearLayoutManager's horizontal layout, and the list is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 0, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(FeedFragment.this.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        c.d.b.g_2.b(displayMetrics, "displayMetrics");
                        // Milliseconds per pixel. At density 2.0 this is 12.5 ms, so a 100 px
                        // scroll takes about 1.25 s.
                        return 25.0F / displayMetrics.density;
                    }
                };
                smoothScroller.d(position);
                this.startSmoothScroll((RecyclerView.SmoothScroller) smoothScroller);
            }
        };
        RecyclerView layoutView = (RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView);
        c.d.b.g_2.a(layoutView, "lastUsersTransactionsRecyclerView");
        layoutView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        ((RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView)).setHasFixedSize(true);
        RecyclerView scrollView = (RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView);
        c.d.b.g_2.a(scrollView, "lastUsersTransactionsRecyclerView");
        // Nested scrolling is off for all three lists, so they do not take part in a parent's
        // nested scroll.
        scrollView.setNestedScrollingEnabled(false);
    }

    private final void setupTopEarnersToday() {
        this.topEarnersTodayAdapter = new EarningUserAdapter();
        RecyclerView todayView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersTodayRecyclerView);
        c.d.b.g_2.a(todayView, "topEarnersTodayRecyclerView");
        EarningUserAdapter adapter = this.topEarnersTodayAdapter;
        if (adapter == null) {
            c.d.b.g_2.b("topEarnersTodayAdapter");
        }
        todayView.setAdapter((RecyclerView.Adapter) adapter);
        RecyclerView layoutView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersTodayRecyclerView);
        c.d.b.g_2.a(layoutView, "topEarnersTodayRecyclerView");
        layoutView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
        ((RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersTodayRecyclerView)).setHasFixedSize(true);
        RecyclerView scrollView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersTodayRecyclerView);
        c.d.b.g_2.a(scrollView, "topEarnersTodayRecyclerView");
        scrollView.setNestedScrollingEnabled(false);
    }

    private final void setupTopEarnersWeekly() {
        this.topEarnersWeeklyAdapter = new EarningUserAdapter();
        RecyclerView weeklyView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersWeeklyRecyclerView);
        c.d.b.g_2.a(weeklyView, "topEarnersWeeklyRecyclerView");
        EarningUserAdapter adapter = this.topEarnersWeeklyAdapter;
        if (adapter == null) {
            c.d.b.g_2.b("topEarnersWeeklyAdapter");
        }
        weeklyView.setAdapter((RecyclerView.Adapter) adapter);
        RecyclerView layoutView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersWeeklyRecyclerView);
        c.d.b.g_2.a(layoutView, "topEarnersWeeklyRecyclerView");
        layoutView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
        ((RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersWeeklyRecyclerView)).setHasFixedSize(true);
        RecyclerView scrollView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersWeeklyRecyclerView);
        c.d.b.g_2.a(scrollView, "topEarnersWeeklyRecyclerView");
        scrollView.setNestedScrollingEnabled(false);
    }

    // Loads today's and this week's top earners, then the latest transactions, one after another
    private final void fetchFeed() {
        ApiService apiService = this.apiService;
        if (apiService == null) {
            c.d.b.g_2.b("mApiService");
        }

        // The fields are set in the order today, week, transactions. Each later request starts
        // only after the earlier list arrives, and its argument is unused apart from that
        // ordering.
        j_2 subscription = apiService.getTopToday().a((g.c.b_2) (new g.c.b_2() {
            public final void applyTopToday(List it) {
                c.d.b.g_2.a(it, "it");
                FeedFragment.setTopEarnersToday(FeedFragment.this, it);
            }

            @Override
            public void call(Object o) {
                this.applyTopToday((List) o);
            }
        })).b((g.c.f_2) (new g.c.f_2() {
            public final g.c_2 fetchTopWeek(List it) {
                ApiService service = FeedFragment.this.getApiService();

                return service.getTopWeek();
            }

            @Override
            public Object call(Object o) {
                return this.fetchTopWeek((List) o);
            }
        })).a((g.c.b_2) (new g.c.b_2() {
            public final void applyTopWeek(List it) {
                c.d.b.g_2.a(it, "it");
                FeedFragment.setTopEarnersWeekly(FeedFragment.this, it);
            }

            @Override
            public void call(Object o) {
                this.applyTopWeek((List) o);
            }
        })).b((g.c.f_2) (new g.c.f_2() {
            public final g.c_2 fetchTransactions(List topWeek) {
                return FeedFragment.this.getApiService().getTransactions();
            }

            @Override
            public Object call(Object o) {
                return this.fetchTransactions((List) o);
            }
        })).a((g.c.b_2) (new g.c.b_2() {
            public final void applyTransactions(List it) {
                c.d.b.g_2.a(it, "it");
                FeedFragment.setLastUsersTransactions(FeedFragment.this, it);
            }

            @Override
            public void call(Object o) {
                this.applyTransactions((List) o);
            }
        })).b(g.h.a_2.b()).a(g.a.b.a_2.a()).a((g.c.a_2) (new g.c.a_2() {
            @Override
            public final void a() {
                final class ShowProgressAction extends c.d.b.h_2 implements c.d.a.a_2 {
                    ShowProgressAction() {
                        super(0);
                    }

                    public final void showProgress() {
                        if (FeedFragment.this.getCachedView(ResourceIds.Ids.progressBar) != null) {
                            View progressBar = FeedFragment.this.getCachedView(ResourceIds.Ids.progressBar);
                            c.d.b.g_2.a(progressBar, "progressBar");
                            AnimationExtensionsKt.fadeIn(progressBar);
                        }

                    }

                    @Override
                    public Object a() {
                        this.showProgress();
                        return c.l.a;
                    }
                }
                ThreadExtensionsKt.post2((c.d.a.a_2) (new ShowProgressAction()));
            }
        })).b((g.c.a_2) (new g.c.a_2() {
            @Override
            public final void a() {
                final class HideProgressAction extends c.d.b.h_2 implements c.d.a.a_2 {
                    HideProgressAction() {
                        super(0);
                    }

                    public final void hideProgress() {
                        if (FeedFragment.this.getCachedView(ResourceIds.Ids.progressBar) != null) {
                            View progressBar = FeedFragment.this.getCachedView(ResourceIds.Ids.progressBar);
                            c.d.b.g_2.a(progressBar, "progressBar");
                            AnimationExtensionsKt.fadeOut(progressBar);
                        }

                    }

                    @Override
                    public Object a() {
                        this.hideProgress();
                        return c.l.a;
                    }
                }
                ThreadExtensionsKt.post2((c.d.a.a_2) (new HideProgressAction()));
            }
        })).a((g.c.b_2) ((new g.c.b_2() {
            public final void bindFeed(List it) {
                FeedFragment.bindData(FeedFragment.this);
            }

            @Override
            public void call(Object o) {
                this.bindFeed((List) o);
            }
        })), (g.c.b_2) ErrorLogger.INSTANCE);

        this.subscriptions.a(subscription);
    }

    private final void updateAdapters() {
        EarningUserAdapter todayAdapter = this.topEarnersTodayAdapter;
        if (todayAdapter == null) {
            c.d.b.g_2.b("topEarnersTodayAdapter");
        }
        todayAdapter.setItems(this.topEarnersToday);
        EarningUserAdapter weeklyAdapter = this.topEarnersWeeklyAdapter;
        if (weeklyAdapter == null) {
            c.d.b.g_2.b("topEarnersWeeklyAdapter");
        }
        weeklyAdapter.setItems(this.topEarnersWeekly);
        TransactionAdapter transactionsAdapter = this.lastUsersTransactionsAdapter;
        if (transactionsAdapter == null) {
            c.d.b.g_2.b("lastUsersTransactionsAdapter");
        }
        transactionsAdapter.setItems(this.lastUsersTransactions);
        this.scrollToLatest();
    }

    /**
     * Returns null while the fragment has no view. A null result from findViewById is stored as
     * null and searched again on the next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Public so the chained callbacks in fetchFeed can reach apiService.
     */
    public final ApiService getApiService() {
        ApiService apiService = this.apiService;
        if (apiService == null) {
            c.d.b.g_2.b("mApiService");
        }
        return apiService;
    }

    @Override
    protected void injectDependencies(AppComponent component) {
        c.d.b.g_2.b(component, "component");
        component.injectFeedFragment(this);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final void setTopEarnersToday(FeedFragment fragment, List topEarnersToday) {
        fragment.topEarnersToday = topEarnersToday;
    }

    public static final TransactionAdapter getLastUsersAdapter(FeedFragment fragment) {
        TransactionAdapter adapter = fragment.lastUsersTransactionsAdapter;
        if (adapter == null) {
            c.d.b.g_2.b("lastUsersTransactionsAdapter");
        }
        return adapter;
    }

    public static final void setTopEarnersWeekly(FeedFragment fragment, List topEarnersWeekly) {
        fragment.topEarnersWeekly = topEarnersWeekly;
    }

    public static final void setLastUsersTransactions(FeedFragment fragment, List lastUsersTransactions) {
        fragment.lastUsersTransactions = lastUsersTransactions;
    }

    /**
     * Lists, subscriptions and handler are set before any lifecycle call, because
     * setUserVisibleHint can run before onViewCreated.
     */
    public FeedFragment() {
        this.topEarnersToday = c.a.g_2.a();
        this.topEarnersWeekly = c.a.g_2.a();
        this.subscriptions = new g.j.b_2();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.d.b.g_2.b(inflater, "inflater");
        return inflater.inflate(com.rbxdev.jalratix.R.layout.fragment_activity_feed, container, false);
    }

    @Override
    public void onDestroyView() {
        // The lists return to their initial values, so a recreated view loads the same way a first
        // visit does. subscriptions is the same object across view lifetimes.
        super.onDestroyView();
        this.subscriptions.c();
        this.topEarnersWeekly = c.a.g_2.a();
        this.topEarnersToday = c.a.g_2.a();
        this.lastUsersTransactions = c.a.g_2.a();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        c.d.b.g_2.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Log.d("Feed", " -> onViewCreated");
        // Adapters and layout managers are set up here, but no fetch starts. Loading comes from
        // setUserVisibleHint and swipe refresh.
        this.setupTopEarnersToday();
        this.setupTopEarnersWeekly();
        this.setupLastUsersList();
        this.setupSwipeRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // One empty list is enough to refetch all three. scrollToLatest handles a missing view
            // itself.
            if (topEarnersWeekly.isEmpty() || topEarnersToday.isEmpty() || lastUsersTransactions.isEmpty()) {
                fetchFeed();
            }
            scrollToLatest();
        }

    }

    public static final class FeedFragmentCompanion {
        private FeedFragmentCompanion() {
        }

        public FeedFragmentCompanion(c.d.b.e_2 marker) {
            this();
        }
    }

    /**
     * Error handler for fetchFeed. It prints the stack trace and changes nothing on screen.
     */
    static final class ErrorLogger<T> implements g.c.b_2 {
        public static final ErrorLogger INSTANCE = new ErrorLogger();

        public final void logError(Throwable it) {
            it.printStackTrace();
        }

        @Override
        public void call(Object o) {
            this.logError((Throwable) o);
        }
    }
}
