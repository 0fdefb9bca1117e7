package com.jalratix.app.earnings;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four public fields of EarningsActivity. Each field comes from the provider at the same
 * constructor position.
 */
public final class EarningsActivity_MembersInjector implements MembersInjector<EarningsActivity> {
    private final Provider<AppnextAdLoader> componentProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<EventBus> analyticsProvider;
    private final Provider<UserManager> appComponentProvider;

    public EarningsActivity_MembersInjector(Provider<AppnextAdLoader> componentProvider, Provider<ApiService> apiServiceProvider, Provider<EventBus> analyticsProvider, Provider<UserManager> appComponentProvider) {
        // These asserts run only when assertions are enabled. Without them a null provider is kept
        // and fails on the first injection.
        assert componentProvider != null;
        this.componentProvider = componentProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<EarningsActivity> create(Provider<AppnextAdLoader> componentProvider, Provider<ApiService> apiServiceProvider, Provider<EventBus> analyticsProvider, Provider<UserManager> appComponentProvider) {
        return new EarningsActivity_MembersInjector(componentProvider, apiServiceProvider, analyticsProvider, appComponentProvider);
    }

    @Override
    public void injectMembers(EarningsActivity instance) {
        injectFields(instance);
    }

    public void injectFields(EarningsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Field names do not follow the types: preferences gets the AppnextAdLoader, analytics the
        // EventBus, and appComponent the UserManager.
        instance.preferences = componentProvider.get();
        instance.apiService = apiServiceProvider.get();
        instance.analytics = analyticsProvider.get();
        instance.appComponent = appComponentProvider.get();
    }
}
