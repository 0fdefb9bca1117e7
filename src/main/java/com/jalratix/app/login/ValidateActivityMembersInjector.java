/*
 * Fills the injectable fields of a ValidateActivity from five providers, as a dagger
 * MembersInjector. The providers are stored once, either directly or through create. Each
 * injectMembers call then asks every provider for a value at that moment, so a provider that
 * builds new objects gives each activity its own instances.
 */
package com.jalratix.app.login;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.LoginPreference;
import com.jalratix.app.invite.UserManager;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ValidateActivityMembersInjector implements dagger.MembersInjector<ValidateActivity> {
  private final javax.inject.Provider<UserManager> userManager;
  private final javax.inject.Provider<ApiService> apiService;
  private final javax.inject.Provider<GoogleApiClient> googleApiClient;
  private final javax.inject.Provider<LoginPreference> loginPreference;
  private final javax.inject.Provider<String> deviceId;

  /**
   * The api service provider comes first here, although the fields list the user manager first.
   * The asserts run only when assertions are enabled; without them a null provider is stored and
   * fails only later, inside injectMembers.
   */
  public ValidateActivityMembersInjector(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<GoogleApiClient> googleApiClientProvider,
      javax.inject.Provider<LoginPreference> loginPreferenceProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    assert apiServiceProvider != null;
    this.apiService = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManager = userManagerProvider;
    assert googleApiClientProvider != null;
    this.googleApiClient = googleApiClientProvider;
    assert loginPreferenceProvider != null;
    this.loginPreference = loginPreferenceProvider;
    assert deviceIdProvider != null;
    this.deviceId = deviceIdProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor and adds no
   * checks of its own.
   */
  public static dagger.MembersInjector<ValidateActivity> create(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<GoogleApiClient> googleApiClientProvider,
      javax.inject.Provider<LoginPreference> loginPreferenceProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    return new ValidateActivityMembersInjector(
        apiServiceProvider,
        userManagerProvider,
        googleApiClientProvider,
        loginPreferenceProvider,
        deviceIdProvider);
  }

  @Override
  public void injectMembers(ValidateActivity instance) {
    // Rejects null explicitly so the error names the cause before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the activity's fields directly, so those fields must be visible from this package.
    // The providers are queried in this fixed order on every call.
    instance.mApiService = apiService.get();
    instance.mUserManager = userManager.get();
    instance.mGoogleApiClient = googleApiClient.get();
    instance.loginPreference = loginPreference.get();
    instance.deviceId = deviceId.get();
  }
}
