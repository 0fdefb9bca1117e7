/*
 * Shows the user's earnings in a RecyclerView, with a progress bar, an error text and one native
 * ad. Once the view exists, onViewCreated wires the adapter and starts three Rx subscriptions. The
 * first fetches earnings on the io scheduler, passes them through EarningsFilter and hands them to
 * the adapter on the main thread. The second listens on the event bus and refetches when an
 * EmptyMarker arrives while the page is visible. The third loads a random ad. All three share one
 * CompositeSubscription, which onDestroyView clears together with the per-id view cache that
 * getCachedView fills.
 */
package com.jalratix.app.earnings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.appnext.appnextsdk.API.AppnextAd;
import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseFragment;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.ads.AppnextNativeAdView;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.api.rewards.ApiErrors;
import com.jalratix.app.api.rewards.Reward;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.jalratix.app.util.FadeAnimations;
import com.rbxdev.jalratix.R;

import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EarningsFragment extends BaseFragment {
    public static final EarningsFragmentCompanion Companion = new EarningsFragmentCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    /**
     * Shared by all three subscriptions; clear() unsubscribes them but, unlike unsubscribe(),
     * leaves the composite usable when a new view is created.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Created in onViewCreated before loadEarnings runs; the success callback throws
     * NullPointerException if it is still null.
     */
    private EarningsAdapter earningsAdapter;
    /**
     * Filled by EarningsFragmentMembersInjector; the methods below throw
     * UninitializedPropertyAccessException if their field is read before injection.
     */
    public AppnextAdLoader appnext;
    public ApiService apiService;
    public EventBus rxBus;
    public UserManager userManager;
    /**
     * Maps an Integer view id to its View; getCachedView builds it lazily and onDestroyView
     * empties it.
     */
    private HashMap viewCache;

    /**
     * Requests a random ad on the io scheduler and hands each emitted ad to bindAd on the main_ad
     * view, on the main thread.
     */
    private final void loadAppnextAd() {
        AppnextAdLoader appnext = this.appnext;
        if (appnext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appnext");
        }
        if (appnext == null) {
            Intrinsics.throwNpe();
        }
        Subscription subscription = appnext.observeRandomAd().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            public final void showAd(AppnextAd ad) {
                AppnextNativeAdView adView = (AppnextNativeAdView) EarningsFragment.this.getCachedView(ResourceIds.Ids.main_ad);
                if (adView == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(ad, "appnextAd");
                adView.bindAd(ad);
            }

            @Override
            public void call(Object o) {
                this.showAd((AppnextAd) o);
            }
        });
        this.subscriptions.add(subscription);
    }

    /**
     * Reloads earnings on the main thread whenever the bus emits an EmptyMarker while
     * getUserVisibleHint is true, so a page that is not showing does not refetch; any other event
     * type is ignored.
     */
    private final void subscribeToRxBus() {
        EventBus rxBus = this.rxBus;
        if (rxBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rxBus");
        }
        if (rxBus == null) {
            Intrinsics.throwNpe();
        }
        Subscription subscription = rxBus.getEvents().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                if (o instanceof EventBus.EmptyMarker && EarningsFragment.this.getUserVisibleHint()) {
                    EarningsFragment.this.loadEarnings();
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
            }

            @Override
            public void onCompleted() {
            }
        });
        this.subscriptions.add(subscription);
    }

    /**
     * Hides the error text and swaps the list for the progress bar, then fetches on the io
     * scheduler. Success fades the list back in with the filtered rewards; failure fades in the
     * error text and passes the throwable to ApiErrors.parseErrorCode.
     */
    private final void loadEarnings() {
        this.getCachedView(ResourceIds.Ids.earningsErrorText).setVisibility(View.GONE);
        FadeAnimations.fadeOut(this.getCachedView(ResourceIds.Ids.earningsFragmentRecyclerView));
        FadeAnimations.fadeIn(this.getCachedView(ResourceIds.Ids.progressBar));
        ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApiService");
        }
        if (apiService == null) {
            Intrinsics.throwNpe();
        }
        // flatMap comes after observeOn, so EarningsFilter runs on the main thread and re-emits
        // each response as a single filtered list.
        Subscription subscription = apiService.getUserEarnings().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).flatMap(EarningsFilter.INSTANCE).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                this.showEarnings((List) o);
            }

            // Receives rewards already reduced to known providers; e.g. a response of four rewards
            // with one unknown provider reaches setEarnings as three.
            public void showEarnings(List earnings) {
                Intrinsics.checkParameterIsNotNull(earnings, "earnings");
                FadeAnimations.fadeIn(EarningsFragment.this.getCachedView(ResourceIds.Ids.earningsFragmentRecyclerView));
                FadeAnimations.fadeOut(EarningsFragment.this.getCachedView(ResourceIds.Ids.progressBar));
                timber.log.Timber.d("" + String.valueOf(earnings.size()));
                EarningsAdapter adapter = EarningsFragment.this.earningsAdapter;
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                adapter.setEarnings(earnings);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                FadeAnimations.fadeOut(EarningsFragment.this.getCachedView(ResourceIds.Ids.progressBar));
                FadeAnimations.fadeIn(EarningsFragment.this.getCachedView(ResourceIds.Ids.earningsErrorText));
                ApiErrors.parseErrorCode(e, EarningsFragment.this.getContext());
                timber.log.Timber.e("" + e.toString());
            }

            @Override
            public void onCompleted() {
            }
        });
        this.subscriptions.add(subscription);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_earnings, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions stop before the cache is emptied, so no fetch, bus or ad callback reaches
        // views of the destroyed layout.
        this.subscriptions.clear();
        // Cached Views belong to the destroyed layout; keeping them would give the next
        // onViewCreated stale views.
        this.clearViewCache();
    }

    /**
     * The layout manager and adapter are set before loadEarnings, because its success path calls
     * setEarnings on earningsAdapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) this.getCachedView(ResourceIds.Ids.earningsFragmentRecyclerView)).setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((RecyclerView) this.getCachedView(ResourceIds.Ids.earningsFragmentRecyclerView)).setHasFixedSize(true);
        this.earningsAdapter = new EarningsAdapter(this.getContext());
        ((RecyclerView) this.getCachedView(ResourceIds.Ids.earningsFragmentRecyclerView)).setAdapter(this.earningsAdapter);
        this.loadEarnings();
        this.subscribeToRxBus();
        this.loadAppnextAd();
    }

    /**
     * Passes this fragment to the component's injectEarningsFragment; appnext, apiService and
     * rxBus must be set before onViewCreated starts the subscriptions.
     */
    @Override
    protected void injectDependencies(AppComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectEarningsFragment(this);
    }

    /**
     * Returns the cached View for id, or looks it up under getView() and stores it; with no root
     * view it returns null and caches nothing. A findViewById miss is stored as null, so the next
     * call looks it up again.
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

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class EarningsFragmentCompanion {
        private EarningsFragmentCompanion() {
        }

        public EarningsFragmentCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    // Keeps only the earnings whose provider is accepted by Reward
    static final class EarningsFilter<T, R> implements Func1 {
        /**
         * Stateless, so one shared instance serves every loadEarnings call.
         */
        public static final EarningsFilter INSTANCE = new EarningsFilter();

        /**
         * Keeps input order; an empty list, or one where every provider is unknown, still yields
         * one empty ArrayList, so setEarnings still receives a list.
         */
        public final rx.Observable<ArrayList<Reward>> filterActiveEarnings(List<Reward> earnings) {
            ArrayList<Reward> activeEarnings = new ArrayList<>();
            Iterator<Reward> iterator = earnings.iterator();

            while (iterator.hasNext()) {
                Reward reward = iterator.next();
                if (Reward.companion.isKnownProvider(reward.getProvider())) {
                    activeEarnings.add(reward);
                }
            }

            return rx.Observable.just(activeEarnings);
        }

        @Override
        public Object call(Object o) {
            return this.filterActiveEarnings((List) o);
        }
    }
}
