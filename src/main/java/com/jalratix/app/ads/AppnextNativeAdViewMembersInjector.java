/*
 * Dagger members injector that fills three fields of an AppnextNativeAdView: the image loader, the
 * Appnext API client and the shared preferences. The providers are stored at construction. Each
 * injection calls get() on all three at that moment, so the target receives whatever the providers
 * return then.
 */
package com.jalratix.app.ads;

import android.content.SharedPreferences;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.squareup.picasso.Picasso;

public final class AppnextNativeAdViewMembersInjector
        implements dagger.MembersInjector {
    private final javax.inject.Provider<Picasso> imageLoaderProvider;
    private final javax.inject.Provider<AppnextAPI> appnextApiProvider;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    public AppnextNativeAdViewMembersInjector(
            javax.inject.Provider<Picasso> imageLoaderProvider,
            javax.inject.Provider<AppnextAPI> appnextApiProvider,
            javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null provider is
        // stored and fails with a NullPointerException at injection.
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appnextApiProvider != null;
        this.appnextApiProvider = appnextApiProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static dagger.MembersInjector<AppnextNativeAdView> create(
            javax.inject.Provider<Picasso> imageLoaderProvider,
            javax.inject.Provider<AppnextAPI> appnextApiProvider,
            javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AppnextNativeAdViewMembersInjector(
                imageLoaderProvider, appnextApiProvider, sharedPreferencesProvider);
    }

    public void injectFields(AppnextNativeAdView instance) {
        // A null target throws at once, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.imageLoader = imageLoaderProvider.get();
        instance.appnextApi = appnextApiProvider.get();
        instance.preferences = sharedPreferencesProvider.get();
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not an AppnextNativeAdView throws ClassCastException here.
        injectFields((AppnextNativeAdView) instance);
    }
}
