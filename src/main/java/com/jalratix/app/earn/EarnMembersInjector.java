package com.jalratix.app.earn;

import android.content.SharedPreferences;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for EarnFragment. Provider field names do not match the types they supply;
 * injectMembers shows which value lands in which fragment field.
 */
public final class EarnMembersInjector implements MembersInjector<EarnFragment> {
  private final Provider<EventBus> configProvider;
  private final Provider<UserManager> userRepoProvider;
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<ApiService> apiClientProvider;
  private final Provider<AppnextAdLoader> trackerProvider;

  public EarnMembersInjector(
      Provider<EventBus> configProvider,
      Provider<UserManager> userRepoProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<ApiService> apiClientProvider,
      Provider<AppnextAdLoader> trackerProvider) {
    // Not enforced unless assertions are enabled, which Android does not do by default.
    assert configProvider != null;
    this.configProvider = configProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(EarnFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in this order. Whether an instance is new or
    // shared depends on the provider.
    instance.rxBus = configProvider.get();
    instance.userManager = userRepoProvider.get();
    instance.preferences = prefsProvider.get();
    instance.apiService = apiClientProvider.get();
    instance.appnext = trackerProvider.get();
  }

  public static MembersInjector<EarnFragment> create(
      Provider<EventBus> configProvider,
      Provider<UserManager> userRepoProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<ApiService> apiClientProvider,
      Provider<AppnextAdLoader> trackerProvider) {
    return new EarnMembersInjector(configProvider, userRepoProvider, prefsProvider, apiClientProvider, trackerProvider);
  }
}
