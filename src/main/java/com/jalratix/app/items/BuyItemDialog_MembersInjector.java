/*
 * Field injector for BuyItemDialog, built through create or the constructor from five providers
 * that it stores and never changes. Each injectMembers call asks every provider once, in
 * declaration order, and writes the results into the dialog's public fields. The dialog has these
 * dependencies only after the component runs this injector on it.
 */
package com.jalratix.app.items;

import android.content.SharedPreferences;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.EventBus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects into BuyItemDialog and sets five public fields. The EventBus goes into rxBus and the
 * UserManager into userManager.
 */
public final class BuyItemDialog_MembersInjector implements MembersInjector<BuyItemDialog> {
  /**
   * The provider fields are final and set once in the constructor, so one injector can be reused
   * for many dialogs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public BuyItemDialog_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ApiService> apiServiceProvider) {
    // A run with assertions disabled skips these null checks entirely.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(BuyItemDialog instance) {
    // A null target throws at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled top to bottom. If a provider throws, the fields below it keep their
    // previous values.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.rxBus = eventBusProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.picasso = picassoProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<BuyItemDialog> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ApiService> apiServiceProvider) {
    // Arguments must follow the constructor's order: SharedPreferences, EventBus, UserManager,
    // Picasso, then ApiService.
    return new BuyItemDialog_MembersInjector(sharedPreferencesProvider, eventBusProvider, userManagerProvider, picassoProvider, apiServiceProvider);
  }
}
