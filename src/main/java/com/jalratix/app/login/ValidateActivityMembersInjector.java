package com.jalratix.app.login;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.LoginPreference;
import com.jalratix.app.invite.OfferwallState;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Fills ValidateActivity's injected fields from five providers, taking one value from each
 * provider on every injectMembers call.
 */
public final class ValidateActivityMembersInjector implements a.a_2<ValidateActivity> {
  private final javax.a.a_2<OfferwallState> userManager;
  private final javax.a.a_2<ApiService> apiService;
  private final javax.a.a_2<GoogleApiClient> googleApiClient;
  private final javax.a.a_2<LoginPreference> preferenceStore;
  private final javax.a.a_2<String> validationCode;

  public ValidateActivityMembersInjector(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<OfferwallState> userManagerProvider,
      javax.a.a_2<GoogleApiClient> googleApiClientProvider,
      javax.a.a_2<LoginPreference> preferenceStoreProvider,
      javax.a.a_2<String> validationCodeProvider) {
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

  public static a.a_2<ValidateActivity> create(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<OfferwallState> userManagerProvider,
      javax.a.a_2<GoogleApiClient> googleApiClientProvider,
      javax.a.a_2<LoginPreference> preferenceStoreProvider,
      javax.a.a_2<String> validationCodeProvider) {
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
    instance.apiService = apiService.b();
    instance.userManager = userManager.b();
    instance.googleApiClient = googleApiClient.b();
    instance.loginPreference = preferenceStore.b();
    // The validationCode provider fills deviceId, and preferenceStore fills loginPreference.
    instance.deviceId = validationCode.b();
  }
}
