package com.jalratix.app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import c.d.b.g_2;
import c.d.b.h_2;
import c.d.b.k;
import c.d.b.m;
import c.f.e_2;
import c.l;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseActivity;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.gcm.NotificationPreference;
import com.jalratix.app.invite.OfferwallState;
import com.jalratix.app.invite.User;
import com.jalratix.app.ui.base.BaseToolbar;
import com.jalratix.app.util.ThemePreference;
import com.rbxdev.jalratix.R;

import g.j_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import vn.luongvo.widget.iosswitchview.SwitchView;

/**
 * Settings screen with three switches. Notifications change only a local preference, while hide-me
 * and email subscription are sent to the server.
 */
public final class SettingsActivity extends BaseActivity {
  /**
   * The getters read entries by index: 0 theme, 1 notification, 2 hide-me, 3 email. Keep this
   * order when adding entries.
   */
  static final e_2[] propertyDelegates = {
      (e_2) m.a(new k(m.a(SettingsActivity.class), "themePreference",
          "getThemePreference()Lcom/jalratix/app/utils/ThemePreference;")),
      (e_2) m.a(new k(m.a(SettingsActivity.class), "notificationPreference",
          "getNotificationPreference()Lcom/jalratix/app/gcm/NotificationPreference;")),
      (e_2) m.a(new k(m.a(SettingsActivity.class), "hideMeCheckBoxSubject",
          "getHideMeCheckBoxSubject()Lrx/subjects/PublishSubject;")),
      (e_2) m.a(new k(m.a(SettingsActivity.class), "emailSubscriptionSubject",
          "getEmailSubscriptionSubject()Lrx/subjects/PublishSubject;"))};
  public ApiService apiService;
  private final c.b_2 emailSubscriptionSubject$delegate;
  private final c.b_2 hideMeCheckBoxSubject$delegate;
  private final c.b_2 notificationPreference$delegate;
  public SharedPreferences sharedPreferences;
  private final c.b_2 themePreference$delegate;
  private final g.j.b_2 subscriptions = new g.j.b_2();
  private HashMap _$_findViewCache;
  public OfferwallState userManager;

  public SettingsActivity() {
    // Reads sharedPreferences only when a() runs, so it must not run before injection has filled
    // that field.
    final class ThemePreferenceFactory extends h_2 implements c.d.a.a_2 {
      ThemePreferenceFactory() {
        super(0);
      }

      @Override
      public Object a() {
        return createThemePreference();
      }

      public final ThemePreference createThemePreference() {
        return new ThemePreference(SettingsActivity.this.getSharedPreferences());
      }
    }
    themePreference$delegate = c.c_2.a((c.d.a.a_2) new ThemePreferenceFactory());
    final class NotificationPreferenceFactory extends h_2 implements c.d.a.a_2 {
      NotificationPreferenceFactory() {
        super(0);
      }

      @Override
      public Object a() {
        return createNotificationPreference();
      }

      public final NotificationPreference createNotificationPreference() {
        return new NotificationPreference(SettingsActivity.this.getSharedPreferences());
      }
    }
    notificationPreference$delegate = c.c_2.a((c.d.a.a_2) new NotificationPreferenceFactory());
    // The hide-me and email subjects need no activity state, so shared factory singletons build
    // them.
    hideMeCheckBoxSubject$delegate = c.c_2.a((c.d.a.a_2) HideMeSubjectFactory.INSTANCE);
    emailSubscriptionSubject$delegate = c.c_2.a((c.d.a.a_2) EmailSubjectFactory.INSTANCE);
  }

  /**
   * The switch listeners at the bottom reach the private subject and preference getters through
   * these.
   */
  public static final g.i.b_2 getHideMeSubjectOf(SettingsActivity activity) {
    return activity.getHideMeCheckBoxSubject();
  }

  public static final g.i.b_2 getEmailSubjectOf(SettingsActivity activity) {
    return activity.getEmailSubscriptionSubject();
  }

  public static final NotificationPreference getNotificationPreferenceOf(SettingsActivity activity) {
    return activity.getNotificationPreference();
  }

  private final NotificationPreference getNotificationPreference() {
    c.b_2 propertyDelegate = notificationPreference$delegate;
    e_2 propertyReference = propertyDelegates[1];
    return (NotificationPreference) propertyDelegate.a();
  }

  private final g.i.b_2<Boolean> getHideMeCheckBoxSubject() {
    c.b_2 propertyDelegate = hideMeCheckBoxSubject$delegate;
    e_2 propertyReference = propertyDelegates[2];
    return (g.i.b_2) propertyDelegate.a();
  }

  private final g.i.b_2<Boolean> getEmailSubscriptionSubject() {
    c.b_2 propertyDelegate = emailSubscriptionSubject$delegate;
    e_2 propertyReference = propertyDelegates[3];
    return (g.i.b_2) propertyDelegate.a();
  }

  private final void setupHideMeCheckBox() {
    SwitchView switchView = (SwitchView) findCachedViewById(ResourceIds.Ids.settingsHideMeCheckBox);
    g_2.a(switchView, "settingsHideMeCheckBox");
    OfferwallState offerwallState = this.userManager;
    if (offerwallState == null) {
      g_2.b("userManager");
    }
    // The switch starts from the cached user. It is set before the listener is attached, so this
    // initial value is never sent to the server.
    User user = offerwallState.getProfile();
    g_2.a(user, "userManager.user");
    Boolean hideData = user.getHideData();
    g_2.a(hideData, "userManager.user.hideData");
    switchView.setChecked(hideData.booleanValue());
    ((SwitchView) findCachedViewById(ResourceIds.Ids.settingsHideMeCheckBox)).setOnCheckedChangeListener(
        (SwitchView instance, boolean checked) -> setupHideMeCheckBox$lambda(
            instance, checked));
    // Sends the new value to the server, then mirrors the switch on the cached user.
    j_2 subscription = getHideMeCheckBoxSubject()
        .b(g.h.a_2.b())
        .b(1L, TimeUnit.SECONDS)
        .b(new g.c.f_2() {
          public final g.c_2 requestHideDataUpdate(Boolean checked) {
            ApiService service = SettingsActivity.this.getApiService();
            g_2.a(checked, "it");
            // The server takes the flag as 1 for on and 0 for off.
            return service.updateHideData(checked.booleanValue() ? 1 : 0);
          }

          @Override
          public Object call(Object value) {
            return requestHideDataUpdate((Boolean) value);
          }
        })
        .a(new g.c.b_2() {
          // Runs only after a successful update. On an error the switch keeps its new position
          // while the cached user keeps the old value.
          public final void storeHideData(Integer result) {
            User user = SettingsActivity.this.getUserManager().getProfile();
            g_2.a(user, "userManager.user");
            SwitchView view = (SwitchView) SettingsActivity.this.findCachedViewById(ResourceIds.Ids.settingsHideMeCheckBox);
            g_2.a(view, "settingsHideMeCheckBox");
            // Copies the switch's current position rather than the value sent, and the returned
            // Integer is not read.
            user.setHideData(Boolean.valueOf(view.isChecked()));
          }

          @Override
          public void call(Object value) {
            storeHideData((Integer) value);
          }
        }, HideMeErrorHandler.INSTANCE, HideMeCompletionAction.INSTANCE);
    // Held in subscriptions so onDestroy can reach it.
    this.subscriptions.a(subscription);
  }

  private final void setupEmailCheckBox() {
    SwitchView switchView = (SwitchView) findCachedViewById(ResourceIds.Ids.settingsEmailCheckBox);
    g_2.a(switchView, "settingsEmailCheckBox");
    OfferwallState offerwallState = this.userManager;
    if (offerwallState == null) {
      g_2.b("userManager");
    }
    User user = offerwallState.getProfile();
    g_2.a(user, "userManager.user");
    // Same order as hide-me: the initial value is set first and the listener after, so nothing is
    // sent on open.
    switchView.setChecked(user.isEmailSubscription());
    ((SwitchView) findCachedViewById(ResourceIds.Ids.settingsEmailCheckBox)).setOnCheckedChangeListener(
        (SwitchView instance, boolean checked) -> setupEmailCheckBox$lambda(
            instance, checked));
    // Sends the new value to the server, then mirrors the switch on the cached user.
    j_2 subscription = getEmailSubscriptionSubject()
        .b(g.h.a_2.b())
        .b(1L, TimeUnit.SECONDS)
        .b(new g.c.f_2() {
          public final g.c_2 requestEmailSubscriptionUpdate(Boolean checked) {
            ApiService service = SettingsActivity.this.getApiService();
            g_2.a(checked, "it");
            // Same 1 or 0 encoding as the hide-me update.
            return service.updateEmailSubscription(checked.booleanValue() ? 1 : 0);
          }

          @Override
          public Object call(Object value) {
            return requestEmailSubscriptionUpdate((Boolean) value);
          }
        })
        .a(new g.c.b_2() {
          public final void storeEmailSubscription(Integer result) {
            User user = SettingsActivity.this.getUserManager().getProfile();
            g_2.a(user, "userManager.user");
            SwitchView view = (SwitchView) SettingsActivity.this.findCachedViewById(ResourceIds.Ids.settingsEmailCheckBox);
            g_2.a(view, "settingsEmailCheckBox");
            // As with hide-me, the switch position is stored rather than the server result.
            user.setEmailSubscription(view.isChecked());
          }

          @Override
          public void call(Object value) {
            storeEmailSubscription((Integer) value);
          }
        }, EmailErrorHandler.INSTANCE, EmailCompletionAction.INSTANCE);
    this.subscriptions.a(subscription);
  }

  private final void setupNotificationsCheckBox() {
    SwitchView switchView = (SwitchView) findCachedViewById(ResourceIds.Ids.settingsNotificationsCheckBox);
    g_2.a(switchView, "settingsNotificationsCheckBox");
    // Notifications are only a local preference, and toggling this switch never calls the server.
    switchView.setChecked(getNotificationPreference().isEnabled());
    ((SwitchView) findCachedViewById(ResourceIds.Ids.settingsNotificationsCheckBox)).setOnCheckedChangeListener(
        (SwitchView instance, boolean enabled) -> setupNotificationsCheckBox$lambda(
            instance, enabled));
  }

  /**
   * Looks each id up once. A null result is stored too, so a missing id is looked up again on
   * every call. The cache is never cleared, so it holds only while activity_settings stays the
   * content view.
   */
  public View findCachedViewById(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      this._$_findViewCache.put(i, view);
    }
    return view;
  }

  @Override
  protected void inject(AppComponent appComponent) {
    g_2.b(appComponent, "component");
    // Fills apiService, userManager and sharedPreferences, which the setup calls in onCreate read.
    appComponent.injectSettingsActivity(this);
  }

  public final ApiService getApiService() {
    ApiService apiService = this.apiService;
    if (apiService == null) {
      g_2.b("apiService");
    }
    return apiService;
  }

  public final OfferwallState getUserManager() {
    OfferwallState offerwallState = this.userManager;
    if (offerwallState == null) {
      g_2.b("userManager");
    }
    return offerwallState;
  }

  public final SharedPreferences getSharedPreferences() {
    SharedPreferences sharedPreferences = this.sharedPreferences;
    if (sharedPreferences == null) {
      g_2.b("sharedPreferences");
    }
    return sharedPreferences;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The content must be set before the setup calls, since they look up the switches by id.
    setContentView(R.layout.activity_settings);
    setupNotificationsCheckBox();
    setupHideMeCheckBox();
    setupEmailCheckBox();
    // The toolbar shows the nav_settings title, and its navigation button acts as back.
    final class ToolbarSetup extends h_2 implements c.d.a.b_2 {
      ToolbarSetup() {
        super(1);
      }

      @Override
      public Object a(Object value) {
        configureToolbar((BaseToolbar.ToolbarBuilder) value);
        return l.a;
      }

      public final void configureToolbar(BaseToolbar.ToolbarBuilder builder) {
        g_2.b(builder, "receiver$0");
        final class TitleProvider extends h_2 implements c.d.a.a_2 {
          TitleProvider() {
            super(0);
          }

          @Override
          public Object a() {
            return createTitle();
          }

          public final String createTitle() {
            String string = SettingsActivity.this.getString(R.string.nav_settings);
            g_2.a(string, "getString(R.string.nav_settings)");
            return string;
          }
        }
        builder.title((c.d.a.a_2) new TitleProvider());
        final class NavigationSetup extends h_2 implements c.d.a.b_2 {
          NavigationSetup() {
            super(1);
          }

          @Override
          public Object a(Object value) {
            configureNavigation((BaseToolbar.NavigationBuilder) value);
            return l.a;
          }

          public final void configureNavigation(BaseToolbar.NavigationBuilder navigation) {
            g_2.b(navigation, "receiver$0");
            final class BackAction extends h_2 implements c.d.a.a_2 {
              BackAction() {
                super(0);
              }

              @Override
              public Object a() {
                navigateBack();
                return l.a;
              }

              public final void navigateBack() {
                SettingsActivity.this.onBackPressed();
              }
            }
            navigation.onClick((c.d.a.a_2) new BackAction());
          }
        }
        builder.navigation((c.d.a.b_2) new NavigationSetup());
      }
    }
    ((BaseToolbar) findCachedViewById(ResourceIds.Ids.settingsToolbar)).configure((c.d.a.b_2) new ToolbarSetup());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Applied to the collection holding the hide-me and email update subscriptions started in
    // onCreate.
    this.subscriptions.c();
  }

  private final void setupHideMeCheckBox$lambda(SwitchView instance,
      boolean checked) {
    // Each toggle goes into the subject, and the chain in setupHideMeCheckBox carries it to the
    // server.
    getHideMeSubjectOf(SettingsActivity.this).a(Boolean.valueOf(checked));
  }

  private final void setupEmailCheckBox$lambda(SwitchView instance,
      boolean checked) {
    getEmailSubjectOf(SettingsActivity.this).a(Boolean.valueOf(checked));
  }

  private final void setupNotificationsCheckBox$lambda(SwitchView instance,
      boolean enabled) {
    // Changes only the stored preference, with no server call.
    if (enabled) {
      getNotificationPreferenceOf(SettingsActivity.this).enable();
    } else {
      getNotificationPreferenceOf(SettingsActivity.this).disable();
    }
  }
}
