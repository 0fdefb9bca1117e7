/*
 * Fills the five dependency fields of a LoginActivity from providers given at construction. create
 * builds an injector from the five providers. injectMembers casts its argument and passes it to
 * injectFields. injectFields calls get on each provider once per injection and assigns the results
 * in a fixed order: Google API client, user manager, login preference, API service, then shared
 * preferences.
 */
package com.jalratix.app.login;

import android.content.SharedPreferences;

import com.jalratix.app.invite.UserManager;
import com.jalratix.app.invite.LoginPreference;
import com.jalratix.app.api.ApiService;
import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers takes Object, while create returns the
 * injector typed as MembersInjector<LoginActivity>.
 */
public final class LoginActivityMembersInjector implements MembersInjector {
    private final Provider<GoogleApiClient> googleApiClientProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<LoginPreference> loginPreferenceProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public LoginActivityMembersInjector(Provider<GoogleApiClient> googleApiClientProvider, Provider<UserManager> userManagerProvider, Provider<LoginPreference> loginPreferenceProvider, Provider<ApiService> apiServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // These assert checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored as is.
        assert googleApiClientProvider != null;
        this.googleApiClientProvider = googleApiClientProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert loginPreferenceProvider != null;
        this.loginPreferenceProvider = loginPreferenceProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<GoogleApiClient> googleApiClientProvider, Provider<UserManager> userManagerProvider, Provider<LoginPreference> loginPreferenceProvider, Provider<ApiService> apiServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new LoginActivityMembersInjector(googleApiClientProvider, userManagerProvider, loginPreferenceProvider, apiServiceProvider, sharedPreferencesProvider);
    }

    /**
     * A null instance throws NullPointerException before any provider is asked, so no field gets
     * set on that path.
     */
    public void injectFields(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.googleApiClient = googleApiClientProvider.get();
            instance.userManager = userManagerProvider.get();
            instance.loginPreference = loginPreferenceProvider.get();
            instance.apiService = apiServiceProvider.get();
            instance.sharedPreferences = sharedPreferencesProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not a LoginActivity throws ClassCastException here.
        this.injectFields((LoginActivity) instance);
    }
}
