/*
 * Holds five providers and, on each injectMembers call, copies one value from each into the
 * fragment. The component calls create once in initialize and then reuses the injector for every
 * EarnFragment. Building the injector creates no value; values are produced only when a fragment
 * is injected.
 */
package com.jalratix.app.earn;

import android.content.SharedPreferences;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for EarnFragment: injectMembers fills each of its five fields from a provider.
 */
public final class EarnFragmentMembersInjector implements MembersInjector<EarnFragment> {
  /**
   * Provider objects are stored rather than values, so each injection asks again; with DoubleCheck
   * providers that returns the same cached object each time.
   */
  private final Provider<EventBus> rxBusProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<ApiService> apiClientProvider;
  private final Provider<AppnextAdLoader> appnextProvider;

  /**
   * Takes the providers in the same order as create, which is the order the component passes them.
   */
  public EarnFragmentMembersInjector(
      Provider<EventBus> rxBusProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<ApiService> apiClientProvider,
      Provider<AppnextAdLoader> appnextProvider) {
    // Not enforced unless assertions are enabled, which Android does not do by default.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert appnextProvider != null;
    this.appnextProvider = appnextProvider;
  }

  @Override
  public void injectMembers(EarnFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in this order. Whether an instance is new or
    // shared depends on the provider.
    instance.rxBus = rxBusProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.preferences = prefsProvider.get();
    instance.apiService = apiClientProvider.get();
    // appnext comes from whichever provider was passed; in the component it is the cached ad
    // loader over the shared AppnextAPI.
    instance.appnext = appnextProvider.get();
  }

  /**
   * Only delegates to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<EarnFragment> create(
      Provider<EventBus> rxBusProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<ApiService> apiClientProvider,
      Provider<AppnextAdLoader> appnextProvider) {
    return new EarnFragmentMembersInjector(rxBusProvider, userManagerProvider, prefsProvider, apiClientProvider, appnextProvider);
  }
}
