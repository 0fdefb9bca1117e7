/*
 * Field injector for TransactionsActivity that holds four providers and, on each injection, takes
 * one value from each. Each value is assigned to the matching public field: ad loader, API
 * service, event bus and user manager. create is a static factory for the constructor, and
 * injectMembers forwards to injectActivity.
 */
package com.jalratix.app.transactions;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

public final class TransactionsActivityMembersInjector implements dagger.MembersInjector<TransactionsActivity> {
    private final javax.inject.Provider<AppnextAdLoader> appnextAdLoaderProvider;

    private final javax.inject.Provider<ApiService> apiServiceProvider;
    private final javax.inject.Provider<EventBus> rxBusProvider;
    private final javax.inject.Provider<UserManager> userManagerProvider;

    /**
     * Parameter order is appnextAdLoader, apiService, rxBus, userManager. create passes them on
     * in that same order.
     */
    public TransactionsActivityMembersInjector(javax.inject.Provider<AppnextAdLoader> appnextAdLoader, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<EventBus> rxBus, javax.inject.Provider<UserManager> userManager) {
        // The assert checks run only when assertions are enabled; otherwise a null provider is
        // stored and fails later at its get() call in injectActivity.
        assert appnextAdLoader != null;

        this.appnextAdLoaderProvider = appnextAdLoader;

        assert apiService != null;

        this.apiServiceProvider = apiService;

        assert rxBus != null;

        this.rxBusProvider = rxBus;

        assert userManager != null;

        this.userManagerProvider = userManager;
    }

    public static dagger.MembersInjector<TransactionsActivity> create(javax.inject.Provider<AppnextAdLoader> appnextAdLoader, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<EventBus> rxBus, javax.inject.Provider<UserManager> userManager) {
        return new TransactionsActivityMembersInjector(appnextAdLoader, apiService, rxBus, userManager);
    }

    public void injectActivity(TransactionsActivity activity) {
        // A null activity throws before any provider is asked, so no value is created for it.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each get() is called anew per injection, so whether two activities share an instance
            // depends on the provider.
            activity.appnextAdLoader = this.appnextAdLoaderProvider.get();
            activity.apiService = this.apiServiceProvider.get();
            activity.rxBus = this.rxBusProvider.get();
            activity.userManager = this.userManagerProvider.get();

        }
    }

    @Override
    public void injectMembers(TransactionsActivity activity) {
        this.injectActivity(activity);
    }

}
