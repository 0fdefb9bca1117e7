package com.jalratix.app.earn;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the two injectable fields of an OfferwallActivity from the providers given at
 * construction.
 */
public final class OfferwallActivity_MembersInjector implements MembersInjector<OfferwallActivity> {
    private final Provider<UserManager> preferencesProvider;
    private final Provider<ApiService> apiServiceProvider;

    public OfferwallActivity_MembersInjector(Provider<UserManager> preferencesProvider, Provider<ApiService> apiServiceProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails at the first get().
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<OfferwallActivity> create(Provider<UserManager> preferencesProvider, Provider<ApiService> apiServiceProvider) {
        return new OfferwallActivity_MembersInjector(preferencesProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(OfferwallActivity instance) {
        injectFields(instance);
    }

    public void injectFields(OfferwallActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The UserManager provider feeds the field named presenter.
        instance.presenter = preferencesProvider.get();
        instance.apiService = apiServiceProvider.get();
    }
}
