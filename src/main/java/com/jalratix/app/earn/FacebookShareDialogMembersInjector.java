/*
 * Wraps one ApiService provider. injectMembers delegates to injectFields, which can also be called
 * directly on a dialog. The component creates one instance in initialize and reuses it for every
 * dialog.
 */
package com.jalratix.app.earn;

import com.jalratix.app.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects FacebookShareDialog instances, setting only their apiService field.
 */
public final class FacebookShareDialogMembersInjector implements MembersInjector<FacebookShareDialog> {
    private final Provider<ApiService> apiServiceProvider;

    public FacebookShareDialogMembersInjector(Provider<ApiService> apiServiceProvider) {
        // Android runs with assertions off by default, so a null provider is only noticed when get
        // is first called on it.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<FacebookShareDialog> create(Provider<ApiService> apiServiceProvider) {
        return new FacebookShareDialogMembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(FacebookShareDialog instance) {
        injectFields(instance);
    }

    public void injectFields(FacebookShareDialog instance) {
        // A null instance fails with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call; the component's DoubleCheck provider answers with
        // the same ApiService each time.
        instance.apiService = apiServiceProvider.get();
    }
}
