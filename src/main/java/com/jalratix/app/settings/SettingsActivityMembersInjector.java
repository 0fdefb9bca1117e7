package com.jalratix.app.settings;

import android.content.SharedPreferences;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.OfferwallState;

/**
 * Fills the three fields that SettingsActivity's getters read. Each injectMembers call takes one
 * fresh value from each provider.
 */
public final class SettingsActivityMembersInjector implements a.a_2<SettingsActivity> {
  private final javax.a.a_2<ApiService> apiService;
  private final javax.a.a_2<OfferwallState> userManager;
  private final javax.a.a_2<SharedPreferences> sharedPreferences;

  public SettingsActivityMembersInjector(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<OfferwallState> userManagerProvider,
      javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider shows up
    // only when injectMembers calls it.
    assert apiServiceProvider != null;
    this.apiService = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManager = userManagerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferences = sharedPreferencesProvider;
  }

  public static a.a_2<SettingsActivity> create(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<OfferwallState> userManagerProvider,
      javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsActivityMembersInjector(
        apiServiceProvider, userManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity fails with this message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiService.b();
    instance.userManager = userManager.b();
    instance.sharedPreferences = sharedPreferences.b();
  }
}
