package com.jalratix.app.feed;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.OfferwallState;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

/**
 * Fills the four public fields of FeedFragment from their providers.
 */
@SuppressWarnings("all")
public final class FeedFragmentMembersInjector implements a.a_2<FeedFragment> {
  private final javax.a.a_2<AppnextAdLoader> appnextProvider;

  private final javax.a.a_2<ApiService> apiServiceProvider;

  private final javax.a.a_2<EventBus> rxBusProvider;

  private final javax.a.a_2<OfferwallState> prefsProvider;

  public FeedFragmentMembersInjector(javax.a.a_2<AppnextAdLoader> appnextProvider,
      javax.a.a_2<ApiService> apiServiceProvider, javax.a.a_2<EventBus> rxBusProvider,
      javax.a.a_2<OfferwallState> prefsProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored here
    // and fails later, in injectMembers.
    assert appnextProvider != null;
    this.appnextProvider = appnextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static a.a_2<FeedFragment> create(javax.a.a_2<AppnextAdLoader> appnextProvider,
      javax.a.a_2<ApiService> apiServiceProvider, javax.a.a_2<EventBus> rxBusProvider,
      javax.a.a_2<OfferwallState> prefsProvider) {
    return new FeedFragmentMembersInjector(appnextProvider, apiServiceProvider, rxBusProvider, prefsProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Rejects a null target before any provider is read, so no field is set on a partial run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read on every injectMembers call, so every injection gets whatever the
    // provider returns at that moment.
    instance.appnext = appnextProvider.b();
    instance.apiService = apiServiceProvider.b();
    instance.rxBus = rxBusProvider.b();
    instance.prefs = prefsProvider.b();
  }
}
