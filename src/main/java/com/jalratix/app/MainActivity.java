/*
 * Main screen. It hosts a ViewPager of tabs kept in step with a bottom navigation bar, starts
 * several SDKs with the logged-in user's id, and shows unseen server messages as dialogs. onCreate
 * runs after BaseActivity has injected the fields, then sets the layout, creates the subscription
 * container, wires the views and starts the SDKs. Rx subscriptions for messages and event-bus page
 * switches are added to compositeSubscription and cleared in onDestroy. An IntHolder event selects
 * a page by index. Pressing back twice within 1.8 s kills the process.
 */
package com.jalratix.app;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.seldara.android.SeldaRa;
import com.seldara.android.PlayerMetadata;
import com.ayetstudios.publishersdk.AyetSdk;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.extensions.ExtensionsKt;
import com.jalratix.app.invite.MessagePreference;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.invite.User;
import com.jalratix.app.login.MessageDialog;
import com.jalratix.app.message.Message;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.fyber.Fyber;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rbxdev.jalratix.R;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Hashtable;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class MainActivity extends BaseActivity implements TJConnectListener {
  private final String[] tabNames = {"SKINS", "PROFILE", "COLLECT", "FEED"};
  @Inject
  public EventBus rxBus;
  @Inject
  public ApiService apiService;
  @Inject
  public UserManager userManager;
  @Inject
  public MessagePreference messagePreference;
  @Inject
  public AppnextAdLoader appnextManager;
  private MainPagerAdapter pagerAdapter;
  /**
   * Created in onCreate before initViews and subscribeMessages add to it, then cleared in
   * onDestroy so no callback reaches a destroyed activity.
   */
  private CompositeSubscription compositeSubscription;
  private CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * True for 1.8 s after a back press that did not exit.
   */
  private boolean backPressedOnce;
  /**
   * Created lazily on first lookup; it maps view ids to views.
   */
  private HashMap viewCache;

  /**
   * Static setter used by the delayed runnable in onBackPressed to reset the flag.
   */
  public static final void setBackPressedOnce(final MainActivity activity, boolean value) {
    activity.backPressedOnce = value;
  }

  /**
   * The message list is flattened into single messages, and those whose id is already stored in
   * MessagePreference are dropped. The work runs on the io thread and the dialogs are shown on the
   * main thread. Errors are printed and completion is ignored.
   */
  private final void subscribeMessages() {
    Subscription subscription = this.apiService.getMessages()
            .flatMap(MessagesToItemsFunc.INSTANCE)
            .filter(new Func1() {
              public final boolean isUnseen(Message it) {
                return !MainActivity.this.getMessagePreference().isMessage(it.getMessageId());
              }

              @Override
              public Object call(Object o) {
                return isUnseen((Message) o);
              }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1() {
              public final void showMessageDialog(final Message message) {
                MessageDialog mdialog = new MessageDialog(MainActivity.this);
                mdialog.setState(MessageDialog.Companion.getInfoState());
                mdialog.setHtml(message.getText());
                mdialog.show();
                // A message is marked seen only on dismissal, so one not dismissed before the
                // process ends shows again on the next launch.
                mdialog.setOnDismissListener( new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    MainActivity.this.getMessagePreference().setMessage(message.getMessageId());
                }
              });
            }

              @Override
              public void call(Object o) {
                showMessageDialog((Message) o);
              }
            }, ErrorLogAction.INSTANCE, NoOpAction.INSTANCE);
    // Added to the container so onDestroy stops delivery.
    ExtensionsKt.addTo(subscription, this.compositeSubscription);
  }

  private final void updatePlayerMetadata() {
    PlayerMetadata.Builder builder = new PlayerMetadata.Builder();
    // getId is read straight from the profile, so this and the other SDK setup methods need a
    // logged-in user.
    User user = this.userManager.getProfile();
    PlayerMetadata data = builder.setPlayerId(user.getId())
            .build();
    SeldaRa.get().setPlayerMetaData(data);
  }

  private final void connectTapjoy() {
    Hashtable connectFlags = new Hashtable();
    connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
    // This activity is the connect listener; onConnectSuccess sets the user id once the connection
    // succeeds.
    Tapjoy.connect(this.getApplicationContext(), "YOUR_TAPJOY_SDK_KEY", connectFlags, this);
  }

  private final void initAyetSdk() {
    final Application application = this.getApplication();
    User user = this.userManager.getProfile();
    AyetSdk.init(application, user.getId());
  }

  private final void subscribeFirebaseTopic() {
    FirebaseMessaging.getInstance().subscribeToTopic("other");
  }

  private final void initAppnext() {
    this.appnextManager.loadAds();
  }

  private final void initLibrary() {
    // The rate prompt is eligible from the install day after 3 launches and reminds after 2 days,
    // with no later button. monitor records the launch before the condition check below.
    hotchemi.android.rate.AppRate.with(this)
            .setInstallDays(0)
            .setLaunchTimes(3)
            .setRemindInterval(2)
            .setShowLaterButton(false)
            .monitor();
    hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this);
  }

  private final void initFyber() {
    Fyber fyber = Fyber.with("YOUR_FYBER_APP_ID", this);
    User user = this.userManager.getProfile();
    fyber.withUserId(user.getId()).start();
  }

  private final void initViews() {
    this.setupViewPager();
    this.subscribeRxBus();
  }

  private final void subscribeRxBus() {
    // The filter keeps only IntHolder events, so the cast cannot fail; the holder's count is used
    // as the page index.
    Subscription subscription = this.rxBus.getEvents()
            .filter(RxBusEventFilter.INSTANCE)
            .cast(EventBus.IntHolder.class)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1() {
              public final void selectPage(EventBus.IntHolder it) {
                ((ViewPager)MainActivity.this.findCachedView(ResourceIds.Ids.mainViewPager)).setCurrentItem(it.count, true);
              }

              @Override
              public void call(Object o) {
                selectPage((EventBus.IntHolder) o);
              }
            });
    ExtensionsKt.addTo(subscription, this.compositeSubscription);
  }

  private final void setupViewPager() {
    this.pagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager());
    ((ViewPager)this.findCachedView(ResourceIds.Ids.mainViewPager))
            .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
              @Override
              public void onPageScrollStateChanged(int position) {
              }

              @Override
              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              }

              @Override
              public void onPageSelected(int position) {
                // Page 0 maps to skins and page 1 to profile; every other page checks the
                // monetization item. For example, page 3 also checks monetization.
                int index = 0;
                switch (position) {
                    case 0:
                      index = R.id.action_skins;
                      break;
                    case 1:
                      index = R.id.action_profile;
                      break;
                    default:
                      index = R.id.action_monetization;
                      break;
                }
                BottomNavigationView navigationMenu = (BottomNavigationView)MainActivity.this.findCachedView(ResourceIds.Ids.navigationMenu);
                navigationMenu.getMenu().findItem(index).setChecked(true);
              }
            });
    ViewPager viewPager = (ViewPager)this.findCachedView(ResourceIds.Ids.mainViewPager);
    viewPager.setAdapter(this.pagerAdapter);
    // Opens on page 1 (profile). The offscreen limit of 5 keeps up to five pages on each side
    // alive, so switching tabs does not recreate them.
    viewPager.setCurrentItem(1);
    viewPager.setOffscreenPageLimit(5);
    ((BottomNavigationView)this.findCachedView(ResourceIds.Ids.navigationMenu))
            .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
              @Override
              public final boolean onNavigationItemSelected(MenuItem menuItem) {
                // Maps the three items to pages 0 to 2. Returning true marks the tapped item
                // selected, even for an id not listed here, which leaves the page unchanged.
                int itemId = menuItem.getItemId();
                switch (itemId) {
                    case R.id.action_skins:
                      ((ViewPager)MainActivity.this.findCachedView(ResourceIds.Ids.mainViewPager)).setCurrentItem(0, true);
                      break;
                    case R.id.action_profile:
                      ((ViewPager)MainActivity.this.findCachedView(ResourceIds.Ids.mainViewPager)).setCurrentItem(1, true);
                      break;
                    case R.id.action_monetization:
                      ((ViewPager)MainActivity.this.findCachedView(ResourceIds.Ids.mainViewPager)).setCurrentItem(2, true);
                      break;
                }

                return true;
              }
            });
  }

  /**
   * The lookup is done once per id. A null result is stored too, but get then returns null again,
   * so that id is looked up afresh on every call.
   */
  public View findCachedView(int viewId) {
    if (this.viewCache == null) this.viewCache = new HashMap();

    View view = (View)this.viewCache.get(viewId);
    if (view == null) {
      view = this.findViewById(viewId);
      this.viewCache.put(viewId, view);
    }
    return view;
  }

  @Override
  protected void inject(AppComponent component) {
    component.injectMainActivity(this);
  }

  public final MessagePreference getMessagePreference() {
    return this.messagePreference;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d("Main", "OnActivityResult: " + requestCode + " " + resultCode);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // The first press shows a toast and sets the flag; a second press before the reset ends the
    // whole process at once, without finishing the activity.
    if (this.backPressedOnce) {
      android.os.Process.killProcess(android.os.Process.myPid());
    } else {
      Toast.makeText(this, R.string.main_press_back_again_to_exit, Toast.LENGTH_SHORT).show();
      this.backPressedOnce = true;
    }
    // A second press only exits within this window.
    (new Handler()).postDelayed(new Runnable() {
      @Override
      public final void run() {
        setBackPressedOnce(MainActivity.this, false);
      }
    }, 1800L);
  }

  @Override
  public void onConnectFailure() {
  }

  @Override
  public void onConnectSuccess() {
    User user = this.userManager.getProfile();
    // Runs after the connect started in connectTapjoy succeeds.
    Tapjoy.setUserID(user.getId());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection happens inside super.onCreate, so every line below can use the injected fields.
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_main);
    // Must exist before initViews and subscribeMessages, which add subscriptions to it.
    this.compositeSubscription = new CompositeSubscription();
    this.subscriptions = new CompositeSubscription();
    this.initViews();
    this.initAppnext();
    this.initFyber();
    this.initLibrary();
    this.subscribeFirebaseTopic();
    this.connectTapjoy();
    this.initAyetSdk();
    this.updatePlayerMetadata();
    // Messages are skipped only when the launching intent carries register=true; a missing extra
    // counts as false.
    if (!this.getIntent().getBooleanExtra("register", false)) {
      this.subscribeMessages();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.compositeSubscription.clear();
    this.subscriptions.clear();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Paired with onActivityStop in onStop so the SDK sees each visible session.
    Tapjoy.onActivityStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    Tapjoy.onActivityStop(this);
  }
}
