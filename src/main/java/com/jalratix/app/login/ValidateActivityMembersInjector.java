package com.jalratix.app.login;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.LoginPreference;
import com.jalratix.app.invite.UserManager;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Fills ValidateActivity's injected fields from five providers, taking one value from each
 * provider on every injectMembers call.
 */
public final class ValidateActivityMembersInjector implements dagger.MembersInjector<ValidateActivity> {
  private final javax.inject.Provider<UserManager> userManager;
  private final javax.inject.Provider<ApiService> apiService;
  private final javax.inject.Provider<GoogleApiClient> googleApiClient;
  private final javax.inject.Provider<LoginPreference> preferenceStore;
  private final javax.inject.Provider<String> validationCode;

  public ValidateActivityMembersInjector(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<GoogleApiClient> googleApiClientProvider,
      javax.inject.Provider<LoginPreference> preferenceStoreProvider,
      javax.inject.Provider<String> validationCodeProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider shows up
    // only when injectMembers calls it.
    assert apiServiceProvider != null;
    this.apiService = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManager = userManagerProvider;
    assert googleApiClientProvider != null;
    this.googleApiClient = googleApiClientProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStore = preferenceStoreProvider;
    assert validationCodeProvider != null;
    this.validationCode = validationCodeProvider;
  }

  public static dagger.MembersInjector<ValidateActivity> create(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<GoogleApiClient> googleApiClientProvider,
      javax.inject.Provider<LoginPreference> preferenceStoreProvider,
      javax.inject.Provider<String> validationCodeProvider) {
    // Arguments follow the constructor's order, not the order of the field declarations.
    return new ValidateActivityMembersInjector(
        apiServiceProvider,
        userManagerProvider,
        googleApiClientProvider,
        preferenceStoreProvider,
        validationCodeProvider);
  }

  @Override
  public void injectMembers(ValidateActivity instance) {
    // A null activity fails with this message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = apiService.get();
    instance.mUserManager = userManager.get();
    instance.mGoogleApiClient = googleApiClient.get();
    instance.loginPreference = preferenceStore.get();
    // The validationCode provider fills deviceId, and preferenceStore fills loginPreference.
    instance.deviceId = validationCode.get();
  }
}
