/*
 * Assigns the three public fields of a SettingsActivity from providers captured at construction,
 * as a dagger MembersInjector. Each injectMembers call takes a fresh value from every provider.
 * The activity's lazy preference objects read sharedPreferences, so this injection has to happen
 * before they are first used.
 */
package com.jalratix.app.settings;

import android.content.SharedPreferences;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;

public final class SettingsActivityMembersInjector implements dagger.MembersInjector<SettingsActivity> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;
  private final javax.inject.Provider<UserManager> userManagerProvider;
  private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsActivityMembersInjector(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    // The asserts run only when assertions are enabled; without them a null provider is stored and
    // fails only later, inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static dagger.MembersInjector<SettingsActivity> create(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsActivityMembersInjector(
        apiServiceProvider, userManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Rejects null with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
