package com.jalratix.app.ads;

import android.content.SharedPreferences;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.squareup.a.t;

/**
 * Fills the imageLoader, appnextApi and preferences fields of an AppnextNativeAdView, asking each
 * provider once per injection.
 */
public final class AppnextNativeAdViewMembersInjector
        implements a.a_2 {
    private final javax.a.a_2<t> apiProvider;
    private final javax.a.a_2<AppnextAPI> appnextApiProvider;
    private final javax.a.a_2<SharedPreferences> sharedPreferencesProvider;

    public AppnextNativeAdViewMembersInjector(
            javax.a.a_2<t> apiProvider,
            javax.a.a_2<AppnextAPI> appnextApiProvider,
            javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider passes here
        // and fails at injection.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert appnextApiProvider != null;
        this.appnextApiProvider = appnextApiProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static a.a_2<AppnextNativeAdView> create(
            javax.a.a_2<t> apiProvider,
            javax.a.a_2<AppnextAPI> appnextApiProvider,
            javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
        return new AppnextNativeAdViewMembersInjector(
                apiProvider, appnextApiProvider, sharedPreferencesProvider);
    }

    public void injectFields(AppnextNativeAdView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.imageLoader = apiProvider.b();
        instance.appnextApi = appnextApiProvider.b();
        instance.preferences = sharedPreferencesProvider.b();
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not an AppnextNativeAdView throws ClassCastException here.
        injectFields((AppnextNativeAdView) instance);
    }
}
