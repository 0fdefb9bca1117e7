package com.jalratix.app.invite;

import android.content.SharedPreferences;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a UserFragment from seven providers. Each provider is asked once
 * per injectMembers call, so the fragment gets whatever that provider hands out at that moment.
 */
public final class SettingsMembersInjector implements MembersInjector<UserFragment> {
  private final Provider<EventBus> userProvider;

  private final Provider<AppnextAdLoader> offersProvider;

  private final Provider<UserManager> stateProvider;

  private final Provider<LoginPreference> profileProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<GoogleApiClient> googleClientProvider;

  public SettingsMembersInjector(
      Provider<EventBus> userProvider,
      Provider<AppnextAdLoader> offersProvider,
      Provider<UserManager> stateProvider,
      Provider<LoginPreference> profileProvider,
      Provider<ApiService> apiProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<GoogleApiClient> googleClientProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored here
    // and fails later, at get() inside injectMembers.
    assert userProvider != null;
    this.userProvider = userProvider;
    assert offersProvider != null;
    this.offersProvider = offersProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert googleClientProvider != null;
    this.googleClientProvider = googleClientProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<EventBus> userProvider,
      Provider<AppnextAdLoader> offersProvider,
      Provider<UserManager> stateProvider,
      Provider<LoginPreference> profileProvider,
      Provider<ApiService> apiProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<GoogleApiClient> googleClientProvider) {
    return new SettingsMembersInjector(
        userProvider,
        offersProvider,
        stateProvider,
        profileProvider,
        apiProvider,
        prefsProvider,
        googleClientProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // Rejects a null target with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are paired with providers by type, not by name: userSession takes the EventBus from
    // userProvider, and viewHelper takes the AppnextAdLoader. Keep each pair matched to its
    // constructor argument.
    instance.userSession = this.userProvider.get();
    instance.viewHelper = this.offersProvider.get();
    instance.mUserManager = this.stateProvider.get();
    instance.loginPreference = this.profileProvider.get();
    instance.apiService = this.apiProvider.get();
    instance.sharedPreferences = this.prefsProvider.get();
    instance.mGoogleApiClient = this.googleClientProvider.get();
  }
}
