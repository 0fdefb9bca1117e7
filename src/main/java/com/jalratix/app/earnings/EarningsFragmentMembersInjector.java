/*
 * Dagger members injector for EarningsFragment: it keeps one Provider per injected field, and
 * injectMembers copies a get() from each into the fragment's public fields appnext, apiService,
 * rxBus and userManager. create is a plain factory around the constructor.
 */
package com.jalratix.app.earnings;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

@SuppressWarnings("all")
public final class EarningsFragmentMembersInjector implements dagger.MembersInjector<EarningsFragment> {
  private final javax.inject.Provider<AppnextAdLoader> appnextProvider;

  private final javax.inject.Provider<ApiService> apiServiceProvider;

  private final javax.inject.Provider<EventBus> rxBusProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  public EarningsFragmentMembersInjector(javax.inject.Provider<AppnextAdLoader> appnextProvider,
      javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<EventBus> rxBusProvider,
      javax.inject.Provider<UserManager> userManagerProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails at its first get().
    assert appnextProvider != null;
    this.appnextProvider = appnextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static dagger.MembersInjector<EarningsFragment> create(javax.inject.Provider<AppnextAdLoader> appnextProvider,
      javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<EventBus> rxBusProvider,
      javax.inject.Provider<UserManager> userManagerProvider) {
    return new EarningsFragmentMembersInjector(appnextProvider, apiServiceProvider, rxBusProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(EarningsFragment instance) {
    // Rejects a null fragment before any provider is called, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() returns a shared or a new object depends on how the provider is bound.
    instance.appnext = appnextProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
