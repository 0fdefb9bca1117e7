/*
 * Fills the userManager and apiService fields of an OfferwallActivity from two providers given to
 * the constructor or to create. injectMembers hands off to injectFields, which asks each provider
 * for a value on every call.
 */
package com.jalratix.app.earn;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferwallActivity_MembersInjector implements MembersInjector<OfferwallActivity> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<ApiService> apiServiceProvider;

    public OfferwallActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<ApiService> apiServiceProvider) {
        // These asserts check nothing unless assertions are enabled; otherwise a null provider
        // shows up only when injectFields calls get on it.
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<OfferwallActivity> create(Provider<UserManager> userManagerProvider, Provider<ApiService> apiServiceProvider) {
        return new OfferwallActivity_MembersInjector(userManagerProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(OfferwallActivity instance) {
        injectFields(instance);
    }

    public void injectFields(OfferwallActivity instance) {
        // A null activity fails here, before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userManager = userManagerProvider.get();
        instance.apiService = apiServiceProvider.get();
    }
}
