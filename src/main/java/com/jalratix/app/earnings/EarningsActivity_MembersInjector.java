/*
 * Fills the four injectable fields of an EarningsActivity (appnext, apiService, rxBus and
 * userManager) from providers given to the constructor or to create. injectMembers hands off to
 * injectFields, which calls get on each provider once per injection. Whether an activity receives
 * a shared or a fresh object therefore depends on how each provider was bound.
 */
package com.jalratix.app.earnings;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsActivity_MembersInjector implements MembersInjector<EarningsActivity> {
    private final Provider<AppnextAdLoader> appnextProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<EventBus> rxBusProvider;
    private final Provider<UserManager> userManagerProvider;

    public EarningsActivity_MembersInjector(Provider<AppnextAdLoader> appnextProvider, Provider<ApiService> apiServiceProvider, Provider<EventBus> rxBusProvider, Provider<UserManager> userManagerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and throws NullPointerException at the first injectFields.
        assert appnextProvider != null;
        this.appnextProvider = appnextProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<EarningsActivity> create(Provider<AppnextAdLoader> appnextProvider, Provider<ApiService> apiServiceProvider, Provider<EventBus> rxBusProvider, Provider<UserManager> userManagerProvider) {
        return new EarningsActivity_MembersInjector(appnextProvider, apiServiceProvider, rxBusProvider, userManagerProvider);
    }

    @Override
    public void injectMembers(EarningsActivity instance) {
        injectFields(instance);
    }

    public void injectFields(EarningsActivity instance) {
        // A null activity is rejected before any provider is asked for a value, so no provider
        // work is done for a failed injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment works only while these EarningsActivity fields stay reachable from
        // this class; there they are public.
        instance.appnext = appnextProvider.get();
        instance.apiService = apiServiceProvider.get();
        instance.rxBus = rxBusProvider.get();
        instance.userManager = userManagerProvider.get();
    }
}
