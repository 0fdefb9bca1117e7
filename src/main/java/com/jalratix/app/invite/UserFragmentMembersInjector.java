/*
 * Dagger members injector that gives a UserFragment its seven dependencies. The component builds
 * it through create, which only forwards to the constructor. The constructor keeps the providers,
 * and injectMembers later asks each one and writes the result into a fragment field. The providers
 * are its only state, so one injector can serve any number of fragments.
 */
package com.jalratix.app.invite;

import android.content.SharedPreferences;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a UserFragment from seven providers. Each provider is asked once
 * per injectMembers call, so the fragment gets whatever that provider hands out at that moment.
 */
public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {
  /**
   * Its result goes into the fragment's rxBus field, not a field named after the type.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppnextAdLoader> appnextAdLoaderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LoginPreference> loginPreferenceProvider;

  /**
   * Feeds the apiService field.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<GoogleApiClient> googleClientProvider;

  /**
   * Each provider has its own type parameter, so a provider passed in the wrong position fails to
   * compile instead of filling the wrong field.
   */
  public UserFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<AppnextAdLoader> appnextAdLoaderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LoginPreference> loginPreferenceProvider,
      Provider<ApiService> apiProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<GoogleApiClient> googleClientProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored here
    // and fails later, at get() inside injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert appnextAdLoaderProvider != null;
    this.appnextAdLoaderProvider = appnextAdLoaderProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert loginPreferenceProvider != null;
    this.loginPreferenceProvider = loginPreferenceProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert googleClientProvider != null;
    this.googleClientProvider = googleClientProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<UserFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<AppnextAdLoader> appnextAdLoaderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LoginPreference> loginPreferenceProvider,
      Provider<ApiService> apiProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<GoogleApiClient> googleClientProvider) {
    return new UserFragmentMembersInjector(
        eventBusProvider,
        appnextAdLoaderProvider,
        userManagerProvider,
        loginPreferenceProvider,
        apiProvider,
        prefsProvider,
        googleClientProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // Rejects a null target with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the provider of its own type. Keep each pair matched to its constructor
    // argument.
    instance.rxBus = this.eventBusProvider.get();
    instance.appnextAdLoader = this.appnextAdLoaderProvider.get();
    instance.mUserManager = this.userManagerProvider.get();
    instance.loginPreference = this.loginPreferenceProvider.get();
    instance.apiService = this.apiProvider.get();
    instance.sharedPreferences = this.prefsProvider.get();
    instance.mGoogleApiClient = this.googleClientProvider.get();
  }
}
