/*
 * Declares the dependency-injection entry points, one per screen, adapter, dialog, view or service
 * that has @Inject fields. JalratixApplication builds the implementation in its onCreate.
 * BaseActivity.onCreate passes that component to the subclass's inject override, and for the main
 * screen this is injectMainActivity. getComponent returns null until the application's onCreate
 * has run, so injection depends on that order.
 */
package com.jalratix.app;

import com.jalratix.app.ads.AppnextNativeAdView;
import com.jalratix.app.earn.EarnFragment;
import com.jalratix.app.earn.FacebookShareDialog;
import com.jalratix.app.earn.OfferwallActivity;
import com.jalratix.app.earnings.EarningsActivity;
import com.jalratix.app.earnings.EarningsAdapter;
import com.jalratix.app.earnings.EarningsFragment;
import com.jalratix.app.feed.FeedFragment;
import com.jalratix.app.gcm.MessageListenerService;
import com.jalratix.app.giveaway.GiveawayActivity;
import com.jalratix.app.giveaway.GiveawaysActivity;
import com.jalratix.app.giveaway.JoinGiveawayDialog;
import com.jalratix.app.help.SupportActivity;
import com.jalratix.app.invite.InviteView;
import com.jalratix.app.invite.UserFragment;
import com.jalratix.app.items.BuyItemDialog;
import com.jalratix.app.items.ItemActivity;
import com.jalratix.app.items.ItemsAdapter;
import com.jalratix.app.items.ItemsFragment;
import com.jalratix.app.login.LoginActivity;
import com.jalratix.app.login.ValidateActivity;
import com.jalratix.app.settings.SettingsActivity;
import com.jalratix.app.transactions.TransactionActivity;
import com.jalratix.app.transactions.TransactionsActivity;

/**
 * Each method fills the injectable fields of exactly the argument's type; adding a new injected
 * class needs a matching method here.
 */
public interface AppComponent {
  /**
   * Called from MainActivity.inject, so rxBus, apiService, userManager, messagePreference and
   * appnextManager are set before its onCreate reads them.
   */
  void injectMainActivity(MainActivity arg);

  void injectBaseActivity(BaseActivity arg);

  void injectAppnextNativeAdView(AppnextNativeAdView arg);

  void injectOfferwallActivity(OfferwallActivity arg);

  void injectEarnFragment(EarnFragment arg);

  void injectFacebookShareDialog(FacebookShareDialog arg);

  void injectEarningsActivity(EarningsActivity arg);

  void injectEarningsAdapter(EarningsAdapter arg);

  void injectEarningsFragment(EarningsFragment arg);

  void injectFeedFragment(FeedFragment arg);

  /**
   * Services are injected through the same component as activities, so they share the
   * application-level objects the modules provide.
   */
  void injectMessageListenerService(MessageListenerService arg);

  void injectGiveawayActivity(GiveawayActivity arg);

  void injectGiveawaysActivity(GiveawaysActivity arg);

  void injectJoinGiveawayDialog(JoinGiveawayDialog arg);

  void injectUserFragment(UserFragment arg);

  void injectInviteView(InviteView arg);

  void injectSupportActivity(SupportActivity arg);

  void injectItemActivity(ItemActivity arg);

  void injectBuyItemDialog(BuyItemDialog arg);

  void injectItemsFragment(ItemsFragment arg);

  void injectItemsAdapter(ItemsAdapter arg);

  void injectLoginActivity(LoginActivity arg);

  void injectValidateActivity(ValidateActivity arg);

  void injectSettingsActivity(SettingsActivity arg);

  void injectTransactionActivity(TransactionActivity arg);

  void injectTransactionsActivity(TransactionsActivity arg);
}
