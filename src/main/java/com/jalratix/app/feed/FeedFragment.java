/*
 * Shows an activity feed of three lists: today's and this week's top earners, both vertical, and a
 * horizontal strip of the latest transactions that scrolls to its last item. onViewCreated only
 * builds adapters and layout managers. Data loads when setUserVisibleHint reports the page
 * visible, with a view present and at least one list still empty, or when the user swipes to
 * refresh. fetchFeed chains the three API calls one after another and stores each result in a
 * field; only after the transactions arrive does updateAdapters push all three lists into their
 * adapters and scroll. onDestroyView clears subscriptions, resets the lists to empty and drops
 * cached views.
 */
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
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

import rx.Subscription;

import java.util.HashMap;
import java.util.List;

public final class FeedFragment extends BaseFragment {
    public static final FeedFragmentCompanion Companion = new FeedFragmentCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    /**
     * Latest transactions from the last fetch; starts empty, and an empty list here makes
     * setUserVisibleHint fetch again.
     */
    private List lastUsersTransactions = kotlin.collections.CollectionsKt.emptyList();
    private EarningUserAdapter topEarnersTodayAdapter;
    /**
     * Written by the fetchFeed chain before updateAdapters reads it; the constructor and
     * onDestroyView set it to an empty list.
     */
    private List topEarnersToday;
    private EarningUserAdapter topEarnersWeeklyAdapter;
    private List topEarnersWeekly;
    private TransactionAdapter lastUsersTransactionsAdapter;
    private HashMap viewCache;
    /**
     * Created once in the constructor and only cleared in onDestroyView, so the same composite
     * serves every view this fragment creates.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private Handler mainHandler;
    public AppnextAdLoader appnext;
    public ApiService apiService;
    public EventBus rxBus;
    public UserManager userManager;

    /**
     * Static entry points let the anonymous Rx callbacks reach the private updateAdapters and
     * fetchFeed.
     */
    public static final void bindData(FeedFragment fragment) {
        fragment.updateAdapters();
    }

    public static final void refreshFeed(FeedFragment fragment) {
        fragment.fetchFeed();
    }

    /**
     * Swipe-to-refresh calls fetchFeed even when all three lists are filled, unlike
     * setUserVisibleHint; how often it may fire is decided by setThrottledRefreshListener.
     */
    private final void setupSwipeRefresh() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.getCachedView(ResourceIds.Ids.swipeToRefresh);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "swipeToRefresh");
        final class RefreshFeedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            RefreshFeedAction() {
                super(0);
            }

            public final void refresh() {
                FeedFragment.refreshFeed(FeedFragment.this);
            }

            @Override
            public Object invoke() {
                this.refresh();
                return kotlin.Unit.INSTANCE;
            }
        }
        AnimationExtensionsKt.setThrottledRefreshListener(refreshLayout, new RefreshFeedAction());
    }

    private final void scrollToLatest() {
        RecyclerView transactionsView = (RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView);
        // The view does not exist yet when visibility changes before onCreateView
        if (transactionsView == null) {
            return;
        }
        // Posting to the view's queue lets the scroll run after work already queued there, such as
        // a pending layout.
        transactionsView.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Targets the last item, e.g. five transactions scroll to position 4; with
                    // zero items nothing scrolls.
                    if (FeedFragment.getLastUsersAdapter(FeedFragment.this).getItemCount() > 0) {
                        ((RecyclerView) FeedFragment.this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView)).smoothScrollToPosition(FeedFragment.getLastUsersAdapter(FeedFragment.this).getItemCount() - 1);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Horizontal strip for the latest transactions, with a layout manager whose smooth scroll uses
     * a slower custom speed.
     */
    private final void setupLastUsersList() {
        this.lastUsersTransactionsAdapter = new TransactionAdapter();
        RecyclerView transactionsView = (RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(transactionsView, "lastUsersTransactionsRecyclerView");
        transactionsView.setAdapter(this.lastUsersTransactionsAdapter);
        // A horizontal list, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            // Replaces the default smooth scroll with a LinearSmoothScroller, so scrollToLatest
            // moves at the speed computed below.
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(FeedFragment.this.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(displayMetrics, "displayMetrics");
                        // Milliseconds per pixel: 25 / density gives 25 ms per density-independent
                        // pixel, e.g. 12.5 ms per pixel at density 2.0, so crossing 100 dp takes
                        // about 2.5 seconds, far slower than the scroller's default.
                        return 25.0F / displayMetrics.density;
                    }
                };
                smoothScroller.setTargetPosition(position);
                this.startSmoothScroll(smoothScroller);
            }
        };
        RecyclerView layoutView = (RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layoutView, "lastUsersTransactionsRecyclerView");
        layoutView.setLayoutManager(layoutManager);
        ((RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView)).setHasFixedSize(true);
        RecyclerView scrollView = (RecyclerView) this.getCachedView(ResourceIds.Ids.lastUsersTransactionsRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(scrollView, "lastUsersTransactionsRecyclerView");
        scrollView.setNestedScrollingEnabled(false);
    }

    /**
     * Vertical list for today's top earners; the adapter must exist before updateAdapters runs,
     * because its lateinit check throws otherwise.
     */
    private final void setupTopEarnersToday() {
        this.topEarnersTodayAdapter = new EarningUserAdapter();
        RecyclerView todayView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersTodayRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(todayView, "topEarnersTodayRecyclerView");
        todayView.setAdapter(this.topEarnersTodayAdapter);
        RecyclerView layoutView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersTodayRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layoutView, "topEarnersTodayRecyclerView");
        layoutView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersTodayRecyclerView)).setHasFixedSize(true);
        RecyclerView scrollView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersTodayRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(scrollView, "topEarnersTodayRecyclerView");
        scrollView.setNestedScrollingEnabled(false);
    }

    /**
     * Same setup as setupTopEarnersToday, for the weekly list and its own adapter.
     */
    private final void setupTopEarnersWeekly() {
        this.topEarnersWeeklyAdapter = new EarningUserAdapter();
        RecyclerView weeklyView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersWeeklyRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(weeklyView, "topEarnersWeeklyRecyclerView");
        weeklyView.setAdapter(this.topEarnersWeeklyAdapter);
        RecyclerView layoutView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersWeeklyRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layoutView, "topEarnersWeeklyRecyclerView");
        layoutView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersWeeklyRecyclerView)).setHasFixedSize(true);
        RecyclerView scrollView = (RecyclerView) this.getCachedView(ResourceIds.Ids.topEarnersWeeklyRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(scrollView, "topEarnersWeeklyRecyclerView");
        scrollView.setNestedScrollingEnabled(false);
    }

    // Loads today's and this week's top earners, then the latest transactions, one after another
    private final void fetchFeed() {
        ApiService apiService = this.apiService;
        if (apiService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mApiService");
        }

        // Each doOnNext stores one response in its field, and flatMap then starts the next
        // request, so the calls run strictly in sequence. If one fails, the later ones never
        // start, fields already written keep their new values, the adapters are not updated, and
        // ErrorLogger gets the throwable.
        Subscription subscription = apiService.getTopToday().doOnNext((rx.functions.Action1) (new rx.functions.Action1() {
            public final void applyTopToday(List it) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
                FeedFragment.setTopEarnersToday(FeedFragment.this, it);
            }

            @Override
            public void call(Object o) {
                this.applyTopToday((List) o);
            }
        })).flatMap((rx.functions.Func1) (new rx.functions.Func1() {
            // The today list is ignored here, since the doOnNext above has already stored it.
            public final rx.Observable fetchTopWeek(List it) {
                ApiService service = FeedFragment.this.getApiService();

                return service.getTopWeek();
            }

            @Override
            public Object call(Object o) {
                return this.fetchTopWeek((List) o);
            }
        })).doOnNext((rx.functions.Action1) (new rx.functions.Action1() {
            public final void applyTopWeek(List it) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
                FeedFragment.setTopEarnersWeekly(FeedFragment.this, it);
            }

            @Override
            public void call(Object o) {
                this.applyTopWeek((List) o);
            }
        })).flatMap((rx.functions.Func1) (new rx.functions.Func1() {
            public final rx.Observable fetchTransactions(List topWeek) {
                return FeedFragment.this.getApiService().getTransactions();
            }

            @Override
            public Object call(Object o) {
                return this.fetchTransactions((List) o);
            }
        })).doOnNext((rx.functions.Action1) (new rx.functions.Action1() {
            public final void applyTransactions(List it) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
                FeedFragment.setLastUsersTransactions(FeedFragment.this, it);
            }

            @Override
            public void call(Object o) {
                this.applyTransactions((List) o);
            }
        })).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe((rx.functions.Action0) (new rx.functions.Action0() {
            @Override
            public final void call() {
                // The progress bar is shown through a posted action that checks for null, because
                // the view may be gone by the time it runs, and getCachedView then returns null.
                final class ShowProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    ShowProgressAction() {
                        super(0);
                    }

                    public final void showProgress() {
                        if (FeedFragment.this.getCachedView(ResourceIds.Ids.progressBar) != null) {
                            View progressBar = FeedFragment.this.getCachedView(ResourceIds.Ids.progressBar);
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                            AnimationExtensionsKt.fadeIn(progressBar);
                        }

                    }

                    @Override
                    public Object invoke() {
                        this.showProgress();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ThreadExtensionsKt.post(new ShowProgressAction());
            }
        })).doOnTerminate((rx.functions.Action0) (new rx.functions.Action0() {
            @Override
            public final void call() {
                final class HideProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    HideProgressAction() {
                        super(0);
                    }

                    public final void hideProgress() {
                        if (FeedFragment.this.getCachedView(ResourceIds.Ids.progressBar) != null) {
                            View progressBar = FeedFragment.this.getCachedView(ResourceIds.Ids.progressBar);
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                            AnimationExtensionsKt.fadeOut(progressBar);
                        }

                    }

                    @Override
                    public Object invoke() {
                        this.hideProgress();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ThreadExtensionsKt.post(new HideProgressAction());
            }
        })).subscribe((rx.functions.Action1) ((new rx.functions.Action1() {
            public final void bindFeed(List it) {
                FeedFragment.bindData(FeedFragment.this);
            }

            @Override
            public void call(Object o) {
                this.bindFeed((List) o);
            }
        })), (rx.functions.Action1) ErrorLogger.INSTANCE);

        this.subscriptions.add(subscription);
    }

    /**
     * Pushes the three stored lists into their adapters, then scrolls the strip to its end;
     * calling it before onViewCreated has built the adapters throws
     * UninitializedPropertyAccessException.
     */
    private final void updateAdapters() {
        EarningUserAdapter todayAdapter = this.topEarnersTodayAdapter;
        if (todayAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("topEarnersTodayAdapter");
        }
        todayAdapter.setItems(this.topEarnersToday);
        EarningUserAdapter weeklyAdapter = this.topEarnersWeeklyAdapter;
        if (weeklyAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("topEarnersWeeklyAdapter");
        }
        weeklyAdapter.setItems(this.topEarnersWeekly);
        TransactionAdapter transactionsAdapter = this.lastUsersTransactionsAdapter;
        if (transactionsAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lastUsersTransactionsAdapter");
        }
        transactionsAdapter.setItems(this.lastUsersTransactions);
        this.scrollToLatest();
    }

    /**
     * Returns the cached View, or finds it under getView() and stores it. Before the root view
     * exists it returns null and caches nothing, and a findViewById miss is stored as null and
     * retried on the next call.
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
     * Used by the flatMap steps in fetchFeed; throws UninitializedPropertyAccessException if
     * injection has not run.
     */
    public final ApiService getApiService() {
        ApiService apiService = this.apiService;
        if (apiService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mApiService");
        }
        return apiService;
    }

    @Override
    protected void injectDependencies(AppComponent component) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectFeedFragment(this);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Static setters let the anonymous Rx callbacks in fetchFeed write the private list fields.
     */
    public static final void setTopEarnersToday(FeedFragment fragment, List topEarnersToday) {
        fragment.topEarnersToday = topEarnersToday;
    }

    /**
     * Used by the posted scroll in scrollToLatest; throws if setupLastUsersList has not run.
     */
    public static final TransactionAdapter getLastUsersAdapter(FeedFragment fragment) {
        TransactionAdapter adapter = fragment.lastUsersTransactionsAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lastUsersTransactionsAdapter");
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
     * All three lists start empty, so the first visible setUserVisibleHint with a view always
     * fetches.
     */
    public FeedFragment() {
        this.topEarnersToday = kotlin.collections.CollectionsKt.emptyList();
        this.topEarnersWeekly = kotlin.collections.CollectionsKt.emptyList();
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(com.rbxdev.jalratix.R.layout.fragment_activity_feed, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.subscriptions.clear();
        // Emptying the lists makes the next view fetch again; kept lists would skip the fetch, and
        // the new adapters would stay empty, since updateAdapters only runs after a fetch.
        this.topEarnersWeekly = kotlin.collections.CollectionsKt.emptyList();
        this.topEarnersToday = kotlin.collections.CollectionsKt.emptyList();
        this.lastUsersTransactions = kotlin.collections.CollectionsKt.emptyList();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Log.d("Feed", " -> onViewCreated");
        // Adapters and layout managers are set up here. Loading comes from setUserVisibleHint,
        // once the view exists, and swipe refresh.
        this.setupTopEarnersToday();
        this.setupTopEarnersWeekly();
        this.setupLastUsersList();
        this.setupSwipeRefresh();
        // A page made visible before its view existed loads now.
        if (this.getUserVisibleHint()) {
            this.setUserVisibleHint(true);
        }
    }

    /**
     * Loads only once the view exists; earlier calls just record the hint, and onViewCreated
     * replays it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.getView() != null) {
            // One empty list is enough to refetch all three, e.g. filled top lists with zero
            // transactions still trigger the full chain.
            if (topEarnersWeekly.isEmpty() || topEarnersToday.isEmpty() || lastUsersTransactions.isEmpty()) {
                fetchFeed();
            }
            // Runs on every visible call and scrolls to the end of whatever the adapter holds now,
            // before any new fetch returns.
            scrollToLatest();
        }

    }

    public static final class FeedFragmentCompanion {
        private FeedFragmentCompanion() {
        }

        public FeedFragmentCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Error handler for fetchFeed: it only prints the stack trace, and doOnTerminate still hides
     * the progress bar.
     */
    static final class ErrorLogger<T> implements rx.functions.Action1 {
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
