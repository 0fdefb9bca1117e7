/*
 * Builds the app's object graph by hand. Builder takes a required AppModule and an optional
 * AppNetworkModule, and initialize wraps every binding in a DoubleCheck provider. Providers depend
 * on each other through lambdas that call get on other providers, so nothing is created until
 * first demand, and then in whatever order that demand reaches it. Members injectors are made once
 * in initialize around the same provider objects. Every inject method either delegates to one of
 * them or assigns fields directly, so all targets receive the same cached instances.
 */
package com.jalratix.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jalratix.app.ads.AppnextNativeAdView;
import com.jalratix.app.ads.AppnextNativeAdViewMembersInjector;
import com.jalratix.app.api.ApiClientFactory;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.api.ApiServiceFactory;
import com.jalratix.app.di.AppNetworkModule;
import com.jalratix.app.di.GoogleApiClientFactory;
import com.jalratix.app.di.GoogleSignInOptionsFactory;
import com.jalratix.app.earn.FacebookShareDialogMembersInjector;
import com.jalratix.app.earn.EarnFragment;
import com.jalratix.app.earn.EarnFragmentMembersInjector;
import com.jalratix.app.earn.FacebookShareDialog;
import com.jalratix.app.earn.OfferwallActivity;
import com.jalratix.app.earn.OfferwallActivity_MembersInjector;
import com.jalratix.app.earnings.EarningsActivity;
import com.jalratix.app.earnings.EarningsActivity_MembersInjector;
import com.jalratix.app.earnings.EarningsAdapter;
import com.jalratix.app.earnings.EarningsFragment;
import com.jalratix.app.earnings.EarningsFragmentMembersInjector;
import com.jalratix.app.feed.FeedFragment;
import com.jalratix.app.feed.FeedFragmentMembersInjector;
import com.jalratix.app.gcm.MessageListenerService;
import com.jalratix.app.giveaway.GiveawayActivity;
import com.jalratix.app.giveaway.GiveawaysActivity;
import com.jalratix.app.giveaway.JoinGiveawayDialog;
import com.jalratix.app.help.SupportActivity;
import com.jalratix.app.help.SupportActivityMembersInjector;
import com.jalratix.app.invite.InviteView;
import com.jalratix.app.invite.LoginPreference;
import com.jalratix.app.invite.MessagePreference;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.invite.UserFragmentMembersInjector;
import com.jalratix.app.invite.UserFragment;
import com.jalratix.app.items.BuyItemDialog;
import com.jalratix.app.items.ItemActivity;
import com.jalratix.app.items.ItemActivity_MembersInjector;
import com.jalratix.app.items.ItemsAdapter;
import com.jalratix.app.items.ItemsFragment;
import com.jalratix.app.items.BuyItemDialog_MembersInjector;
import com.jalratix.app.login.LoginActivity;
import com.jalratix.app.login.LoginActivityMembersInjector;
import com.jalratix.app.login.ValidateActivity;
import com.jalratix.app.login.ValidateActivityMembersInjector;
import com.jalratix.app.settings.SettingsActivity;
import com.jalratix.app.settings.SettingsActivityMembersInjector;
import com.jalratix.app.transactions.TransactionActivity;
import com.jalratix.app.transactions.TransactionActivityMembersInjector;
import com.jalratix.app.transactions.TransactionsActivity;
import com.jalratix.app.transactions.TransactionsActivityMembersInjector;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.jalratix.app.util.LaunchCounter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-written component: one shared instance of each binding, and each inject method hands the
 * target to its members injector (or sets the fields of targets that have none).
 */
public final class AppComponentBuilder implements AppComponent {
  /**
   * Each provider field holds a DoubleCheck wrapper. The first get runs the factory and stores the
   * result, and every later get, from any thread, returns that same object. For example, the first
   * call that needs preferences creates the Context binding as well, and no later call creates
   * either one again.
   */
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<AppnextAPI> appnextApiProvider;
  private Provider<AppnextAdLoader> appnextAdLoaderProvider;
  private Provider<Picasso> picassoProvider;
  private Provider<LoginPreference> loginPreferenceProvider;
  private Provider<MessagePreference> messagePreferenceProvider;
  private Provider<LaunchCounter> launchCounterProvider;
  /**
   * Backed by AppModule.provideDeviceId, so preferences are read (and possibly written) on the
   * first get only; later gets return the cached string without touching preferences.
   */
  private Provider<String> deviceIdProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<GoogleSignInOptions> googleSignInOptionsProvider;
  private Provider<GoogleApiClient> googleApiClientProvider;

  /**
   * Created once in initialize and reused for every inject call. They hold the provider objects
   * above rather than their values, so creating them does not build any binding.
   */
  private MembersInjector<AppnextNativeAdView> appnextNativeAdViewMembersInjector;
  private MembersInjector<OfferwallActivity> offerwallActivityMembersInjector;
  private MembersInjector<EarnFragment> earnFragmentMembersInjector;
  private MembersInjector<FacebookShareDialog> facebookShareDialogMembersInjector;
  private MembersInjector<EarningsActivity> earningsActivityMembersInjector;
  private MembersInjector<EarningsFragment> earningsFragmentMembersInjector;
  private MembersInjector<FeedFragment> feedFragmentMembersInjector;
  private MembersInjector<UserFragment> userFragmentMembersInjector;
  private MembersInjector<SupportActivity> supportActivityMembersInjector;
  private MembersInjector<ItemActivity> itemActivityMembersInjector;
  private MembersInjector<BuyItemDialog> buyItemDialogMembersInjector;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<ValidateActivity> validateActivityMembersInjector;
  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
  private MembersInjector<TransactionActivity> transactionActivityMembersInjector;
  private MembersInjector<TransactionsActivity> transactionsActivityMembersInjector;

  /**
   * Private, so a component can only come from Builder.build, which has already rejected a missing
   * AppModule and defaulted the network module.
   */
  private AppComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The lambdas read provider fields when get runs, not when they are written, but the factory
   * create calls below receive provider objects immediately. So contextProvider and
   * googleSignInOptionsProvider must be assigned before the lines that pass them, or those
   * factories would hold null.
   */
  private void initialize(final Builder builder) {
    // Copied to a local so every lambda captures the same module; it is non-null here because
    // build refuses to continue without it.
    final AppModule appModule = builder.appModule;
    this.contextProvider = DoubleCheck.provider(() -> appModule.provideContext());
    // Depends on contextProvider, so the first preferences get also creates the Context binding if
    // it does not exist yet.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(() -> appModule.provideSharedPreferences(contextProvider.get()));
    this.userManagerProvider =
        DoubleCheck.provider(() -> appModule.provideUserManager(contextProvider.get()));
    this.eventBusProvider = DoubleCheck.provider(() -> appModule.provideEventBus());
    this.appnextApiProvider =
        DoubleCheck.provider(() -> appModule.provideAppnextAPI(contextProvider.get()));
    this.appnextAdLoaderProvider =
        DoubleCheck.provider(() -> appModule.provideAppnextAdLoader(appnextApiProvider.get()));
    this.picassoProvider =
        DoubleCheck.provider(() -> appModule.providePicasso(contextProvider.get()));
    // LoginPreference, MessagePreference, LaunchCounter and the device id all wrap the one cached
    // SharedPreferences, so they read and write the same file.
    this.loginPreferenceProvider =
        DoubleCheck.provider(() -> appModule.provideLoginPreference(sharedPreferencesProvider.get()));
    this.messagePreferenceProvider =
        DoubleCheck.provider(() -> appModule.provideMessagePreference(sharedPreferencesProvider.get()));
    this.launchCounterProvider =
        DoubleCheck.provider(() -> appModule.provideLaunchCounter(sharedPreferencesProvider.get()));
    this.deviceIdProvider =
        DoubleCheck.provider(() -> appModule.provideDeviceId(sharedPreferencesProvider.get()));
    // A new ApiClientFactory is created here, once per component, and handed to the factory
    // together with the shared context provider.
    this.apiServiceProvider =
        DoubleCheck.provider(ApiServiceFactory.create(new ApiClientFactory(), contextProvider));
    this.googleSignInOptionsProvider = DoubleCheck.provider(
        GoogleSignInOptionsFactory.create(builder.appNetworkModule, contextProvider));
    // Takes googleSignInOptionsProvider itself, so the API client is built from the same cached
    // options instance the options binding returns.
    this.googleApiClientProvider = DoubleCheck.provider(GoogleApiClientFactory.create(
        builder.appNetworkModule, contextProvider, googleSignInOptionsProvider));

    // Building the injectors only stores providers; for example, creating this one does not yet
    // call Picasso or AppnextAPI.
    this.appnextNativeAdViewMembersInjector = AppnextNativeAdViewMembersInjector.create(
        picassoProvider, appnextApiProvider, sharedPreferencesProvider);
    this.offerwallActivityMembersInjector =
        OfferwallActivity_MembersInjector.create(userManagerProvider, apiServiceProvider);
    this.earnFragmentMembersInjector = EarnFragmentMembersInjector.create(eventBusProvider,
        userManagerProvider, sharedPreferencesProvider, apiServiceProvider,
        appnextAdLoaderProvider);
    this.facebookShareDialogMembersInjector = FacebookShareDialogMembersInjector.create(apiServiceProvider);
    // EarningsActivity, EarningsFragment, FeedFragment and TransactionsActivity injectors all
    // receive the same four providers in the same argument order.
    this.earningsActivityMembersInjector = EarningsActivity_MembersInjector.create(
        appnextAdLoaderProvider, apiServiceProvider, eventBusProvider, userManagerProvider);
    this.earningsFragmentMembersInjector = EarningsFragmentMembersInjector.create(
        appnextAdLoaderProvider, apiServiceProvider, eventBusProvider, userManagerProvider);
    this.feedFragmentMembersInjector = FeedFragmentMembersInjector.create(
        appnextAdLoaderProvider, apiServiceProvider, eventBusProvider, userManagerProvider);
    // Besides this injector, only the login and validation injectors receive
    // googleApiClientProvider, so only those screens share the sign-in client.
    this.userFragmentMembersInjector = UserFragmentMembersInjector.create(eventBusProvider,
        appnextAdLoaderProvider, userManagerProvider, loginPreferenceProvider,
        apiServiceProvider, sharedPreferencesProvider, googleApiClientProvider);
    this.supportActivityMembersInjector =
        SupportActivityMembersInjector.create(userManagerProvider);
    this.itemActivityMembersInjector = ItemActivity_MembersInjector.create(picassoProvider,
        userManagerProvider, appnextAdLoaderProvider);
    this.buyItemDialogMembersInjector = BuyItemDialog_MembersInjector.create(
        sharedPreferencesProvider, eventBusProvider, userManagerProvider, picassoProvider,
        apiServiceProvider);
    this.loginActivityMembersInjector = LoginActivityMembersInjector.create(
        googleApiClientProvider, userManagerProvider, loginPreferenceProvider,
        apiServiceProvider, sharedPreferencesProvider);
    this.validateActivityMembersInjector = ValidateActivityMembersInjector.create(
        apiServiceProvider, userManagerProvider, googleApiClientProvider,
        loginPreferenceProvider, deviceIdProvider);
    this.settingsActivityMembersInjector = SettingsActivityMembersInjector.create(
        apiServiceProvider, userManagerProvider, sharedPreferencesProvider);
    this.transactionActivityMembersInjector =
        TransactionActivityMembersInjector.create(apiServiceProvider);
    this.transactionsActivityMembersInjector = TransactionsActivityMembersInjector.create(
        appnextAdLoaderProvider, apiServiceProvider, eventBusProvider, userManagerProvider);
  }

  @Override
  public void injectMainActivity(MainActivity arg) {
    // MainActivity is filled directly rather than through an injector. Each get returns the cached
    // instance, creating it the first time, in the order of these lines.
    arg.rxBus = eventBusProvider.get();
    arg.apiService = apiServiceProvider.get();
    arg.userManager = userManagerProvider.get();
    arg.messagePreference = messagePreferenceProvider.get();
    arg.appnextManager = appnextAdLoaderProvider.get();
  }

  /**
   * Sets nothing; a BaseActivity passed here keeps its fields as they were.
   */
  @Override
  public void injectBaseActivity(BaseActivity arg) {
  }

  @Override
  public void injectAppnextNativeAdView(AppnextNativeAdView arg) {
    // Delegates to the injector built in initialize; the same injector object serves every ad
    // view.
    appnextNativeAdViewMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectOfferwallActivity(OfferwallActivity arg) {
    offerwallActivityMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectEarnFragment(EarnFragment arg) {
    earnFragmentMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectFacebookShareDialog(FacebookShareDialog arg) {
    facebookShareDialogMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectEarningsActivity(EarningsActivity arg) {
    earningsActivityMembersInjector.injectMembers(arg);
  }

  /**
   * Sets nothing; an EarningsAdapter passed here is left unchanged.
   */
  @Override
  public void injectEarningsAdapter(EarningsAdapter arg) {
  }

  @Override
  public void injectEarningsFragment(EarningsFragment arg) {
    earningsFragmentMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectFeedFragment(FeedFragment arg) {
    feedFragmentMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectMessageListenerService(MessageListenerService arg) {
    // The service receives the same SharedPreferences object the rest of the component uses, so
    // its reads see values other screens have applied.
    arg.sharedPreferences = sharedPreferencesProvider.get();
  }

  @Override
  public void injectGiveawayActivity(GiveawayActivity arg) {
    // GiveawayActivity has no injector here; its four fields are assigned directly, each from the
    // shared provider.
    arg.userManager = userManagerProvider.get();
    arg.rxBus = eventBusProvider.get();
    arg.appnextAdLoader = appnextAdLoaderProvider.get();
    arg.apiService = apiServiceProvider.get();
  }

  @Override
  public void injectGiveawaysActivity(GiveawaysActivity arg) {
    // Only two fields for the list screen: the API and the user manager.
    arg.apiService = apiServiceProvider.get();
    arg.userManager = userManagerProvider.get();
  }

  @Override
  public void injectJoinGiveawayDialog(JoinGiveawayDialog arg) {
    // Five direct assignments in this order; the picasso get, if it is the first, runs
    // Picasso.with on the application context.
    arg.preferences = sharedPreferencesProvider.get();
    arg.rxBus = eventBusProvider.get();
    arg.userManager = userManagerProvider.get();
    arg.picasso = picassoProvider.get();
    arg.apiService = apiServiceProvider.get();
  }

  @Override
  public void injectUserFragment(UserFragment arg) {
    userFragmentMembersInjector.injectMembers(arg);
  }

  /**
   * Sets nothing; an InviteView passed here keeps its fields as they were.
   */
  @Override
  public void injectInviteView(InviteView arg) {
  }

  @Override
  public void injectSupportActivity(SupportActivity arg) {
    supportActivityMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectItemActivity(ItemActivity arg) {
    itemActivityMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectBuyItemDialog(BuyItemDialog arg) {
    buyItemDialogMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectItemsFragment(ItemsFragment arg) {
    // ItemsFragment is filled directly, and it is the only target given the launch counter, which
    // wraps the shared preferences.
    arg.apiService = apiServiceProvider.get();
    arg.rxBus = eventBusProvider.get();
    arg.sharedPreferences = sharedPreferencesProvider.get();
    arg.userManager = userManagerProvider.get();
    arg.picasso = picassoProvider.get();
    arg.appnext = appnextAdLoaderProvider.get();
    arg.launchCounter = launchCounterProvider.get();
  }

  @Override
  public void injectItemsAdapter(ItemsAdapter arg) {
    // The adapter's fields are set here too, so it shares the image loader, user manager and ad
    // loader with its fragment.
    arg.mPicasso = picassoProvider.get();
    arg.mUserManager = userManagerProvider.get();
    arg.appnextAdLoader = appnextAdLoaderProvider.get();
  }

  @Override
  public void injectLoginActivity(LoginActivity arg) {
    loginActivityMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectValidateActivity(ValidateActivity arg) {
    validateActivityMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectSettingsActivity(SettingsActivity arg) {
    settingsActivityMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectTransactionActivity(TransactionActivity arg) {
    transactionActivityMembersInjector.injectMembers(arg);
  }

  @Override
  public void injectTransactionsActivity(TransactionsActivity arg) {
    transactionsActivityMembersInjector.injectMembers(arg);
  }

  /**
   * appModule must be set before build, while appNetworkModule may be left out.
   */
  public static final class Builder {
    private AppModule appModule;
    private AppNetworkModule appNetworkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here immediately, so the null check in build can only mean that appModule
      // was never set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appNetworkModule(AppNetworkModule appNetworkModule) {
      this.appNetworkModule = Preconditions.checkNotNull(appNetworkModule);
      return this;
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // With no network module supplied, a new default one is used; it keeps no per-instance
      // state, so a fresh one behaves like any other.
      if (appNetworkModule == null) {
        this.appNetworkModule = new AppNetworkModule();
      }
      // Each build makes a separate component with its own caches, so two builds give two sets of
      // singletons.
      return new AppComponentBuilder(this);
    }
  }
}
