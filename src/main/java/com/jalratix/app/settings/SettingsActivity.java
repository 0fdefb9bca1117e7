/*
 * Runs the settings screen with three switches: notifications, hiding the user's data, and email
 * subscription. Dagger fills apiService, userManager and sharedPreferences through inject, and the
 * preference objects and subjects are built lazily on first read. onCreate wires each switch. The
 * notifications switch writes straight to a NotificationPreference. The other two push values into
 * a PublishSubject whose debounced stream calls the API and then copies the switch state onto the
 * cached user. Both stream subscriptions live in one CompositeSubscription, which onDestroy
 * clears.
 */
package com.jalratix.app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseActivity;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.gcm.NotificationPreference;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.invite.User;
import com.jalratix.app.ui.base.BaseToolbar;
import com.jalratix.app.util.ThemePreferences;
import com.rbxdev.jalratix.R;

import rx.Subscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import vn.luongvo.widget.iosswitchview.SwitchView;

public final class SettingsActivity extends BaseActivity {
  /**
   * Property references in fixed positions: 0 theme, 1 notification, 2 hide-me subject, 3 email
   * subject. The getters below pick their entry by these indexes, so reordering this array breaks
   * that match.
   */
  static final KProperty[] propertyDelegates = {
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "themePreference",
          "getThemePreference()Lcom/jalratix/app/utils/ThemePreference;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "notificationPreference",
          "getNotificationPreference()Lcom/jalratix/app/gcm/NotificationPreference;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "hideMeCheckBoxSubject",
          "getHideMeCheckBoxSubject()Lrx/subjects/PublishSubject;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "emailSubscriptionSubject",
          "getEmailSubscriptionSubject()Lrx/subjects/PublishSubject;"))};
  /**
   * Public so the members injector can assign it. It stays null until injection, and getApiService
   * throws an uninitialized-property error if it is read before then.
   */
  public ApiService apiService;
  /**
   * Lazy holders created in the constructor; each factory runs only on the first getValue, and
   * later reads return the same object.
   */
  private final kotlin.Lazy emailSubscriptionSubject$delegate;
  private final kotlin.Lazy hideMeCheckBoxSubject$delegate;
  private final kotlin.Lazy notificationPreference$delegate;
  public SharedPreferences sharedPreferences;
  private final kotlin.Lazy themePreference$delegate;
  /**
   * Collects both switch stream subscriptions so onDestroy can end them in one call.
   */
  private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  /**
   * Maps view ids to views for findCachedViewById; it is created on the first lookup.
   */
  private HashMap viewCache;
  public UserManager userManager;

  /**
   * Only creates the four lazy holders. Nothing injected is read here, because the injected fields
   * are still null while the constructor runs.
   */
  public SettingsActivity() {
    // Reads sharedPreferences only when invoke() runs, so it must not run before injection has filled
    // that field.
    final class ThemePreferenceFactory extends Lambda implements kotlin.jvm.functions.Function0 {
      ThemePreferenceFactory() {
        super(0);
      }

      @Override
      public Object invoke() {
        return createThemePreference();
      }

      public final ThemePreferences createThemePreference() {
        return new ThemePreferences(SettingsActivity.this.getSharedPreferences());
      }
    }
    // kotlin lazy uses synchronized mode by default, so concurrent first reads still build a
    // single instance.
    themePreference$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ThemePreferenceFactory());
    final class NotificationPreferenceFactory extends Lambda implements kotlin.jvm.functions.Function0 {
      NotificationPreferenceFactory() {
        super(0);
      }

      @Override
      public Object invoke() {
        return createNotificationPreference();
      }

      public final NotificationPreference createNotificationPreference() {
        return new NotificationPreference(SettingsActivity.this.getSharedPreferences());
      }
    }
    notificationPreference$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new NotificationPreferenceFactory());
    // The subject factories need no activity state, so their shared singleton instances are passed
    // instead of new inner objects.
    hideMeCheckBoxSubject$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) HideMeSubjectFactory.INSTANCE);
    emailSubscriptionSubject$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) EmailSubjectFactory.INSTANCE);
  }

  /**
   * Static bridges that let the switch listeners reach the private lazy getters.
   */
  public static final rx.subjects.PublishSubject getHideMeSubjectOf(SettingsActivity activity) {
    return activity.getHideMeCheckBoxSubject();
  }

  public static final rx.subjects.PublishSubject getEmailSubjectOf(SettingsActivity activity) {
    return activity.getEmailSubscriptionSubject();
  }

  public static final NotificationPreference getNotificationPreferenceOf(SettingsActivity activity) {
    return activity.getNotificationPreference();
  }

  /**
   * The first call runs NotificationPreferenceFactory, which builds the preference from
   * sharedPreferences; every later call returns that same object.
   */
  private final NotificationPreference getNotificationPreference() {
    kotlin.Lazy propertyDelegate = notificationPreference$delegate;
    KProperty propertyReference = propertyDelegates[1];
    return (NotificationPreference) propertyDelegate.getValue();
  }

  private final rx.subjects.PublishSubject<Boolean> getHideMeCheckBoxSubject() {
    kotlin.Lazy propertyDelegate = hideMeCheckBoxSubject$delegate;
    KProperty propertyReference = propertyDelegates[2];
    return (rx.subjects.PublishSubject) propertyDelegate.getValue();
  }

  private final rx.subjects.PublishSubject<Boolean> getEmailSubscriptionSubject() {
    kotlin.Lazy propertyDelegate = emailSubscriptionSubject$delegate;
    KProperty propertyReference = propertyDelegates[3];
    return (rx.subjects.PublishSubject) propertyDelegate.getValue();
  }

  /**
   * Sets the switch from the profile before attaching the listener, so this initial setChecked
   * does not reach the listener or the subject. This must run only once per activity, because each
   * call adds another subscription to the same subject.
   */
  private final void setupHideMeCheckBox() {
    SwitchView switchView = (SwitchView) findCachedViewById(ResourceIds.Ids.settingsHideMeCheckBox);
    Intrinsics.checkExpressionValueIsNotNull(switchView, "settingsHideMeCheckBox");
    UserManager userManager = this.userManager;
    // Throws an uninitialized-property error if injection has not filled userManager yet.
    if (userManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userManager");
    }
    User user = userManager.getProfile();
    Intrinsics.checkExpressionValueIsNotNull(user, "userManager.user");
    // hideData is a boxed Boolean, and the check below fails on null before booleanValue would
    // unbox it.
    Boolean hideData = user.getHideData();
    Intrinsics.checkExpressionValueIsNotNull(hideData, "userManager.user.hideData");
    switchView.setChecked(hideData.booleanValue());
    ((SwitchView) findCachedViewById(ResourceIds.Ids.settingsHideMeCheckBox)).setOnCheckedChangeListener(
        (SwitchView instance, boolean checked) -> onHideMeChecked(
            instance, checked));
    // Sends the new value to the server, then mirrors the switch on the cached user.
    Subscription subscription = getHideMeCheckBoxSubject()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .debounce(1L, TimeUnit.SECONDS)
        .flatMap(new rx.functions.Func1() {
          // Maps the switch value to 1 or 0 for the hide-data request. Because of the one-second
          // debounce, toggling on, off and on within a second sends a single request, carrying 1.
          public final rx.Observable requestHideDataUpdate(Boolean checked) {
            ApiService service = SettingsActivity.this.getApiService();
            Intrinsics.checkExpressionValueIsNotNull(checked, "it");
            return service.hideData(checked.booleanValue() ? 1 : 0);
          }

          @Override
          public Object call(Object value) {
            return requestHideDataUpdate((Boolean) value);
          }
        })
        .subscribe(new rx.functions.Action1() {
          // Stores the switch state read when the response arrives, not the value that was sent. A
          // toggle made after the request left is therefore what ends up on the user.
          public final void storeHideData(Integer result) {
            User user = SettingsActivity.this.getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user, "userManager.user");
            SwitchView view = (SwitchView) SettingsActivity.this.findCachedViewById(ResourceIds.Ids.settingsHideMeCheckBox);
            Intrinsics.checkExpressionValueIsNotNull(view, "settingsHideMeCheckBox");
            user.setHideData(Boolean.valueOf(view.isChecked()));
          }

          @Override
          public void call(Object value) {
            storeHideData((Integer) value);
          }
        }, HideMeErrorHandler.INSTANCE, HideMeCompletionAction.INSTANCE);
    // Registers the subscription so that onDestroy clears it together with the email stream.
    this.subscriptions.add(subscription);
  }

  /**
   * Follows the same order as the hide-me switch: load the profile value, attach the listener,
   * then subscribe the debounced request stream.
   */
  private final void setupEmailCheckBox() {
    SwitchView switchView = (SwitchView) findCachedViewById(ResourceIds.Ids.settingsEmailCheckBox);
    Intrinsics.checkExpressionValueIsNotNull(switchView, "settingsEmailCheckBox");
    UserManager userManager = this.userManager;
    if (userManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userManager");
    }
    User user = userManager.getProfile();
    Intrinsics.checkExpressionValueIsNotNull(user, "userManager.user");
    switchView.setChecked(user.isEmailSubscription());
    ((SwitchView) findCachedViewById(ResourceIds.Ids.settingsEmailCheckBox)).setOnCheckedChangeListener(
        (SwitchView instance, boolean checked) -> onEmailSubscriptionChecked(
            instance, checked));
    // Sends the new value to the server, then mirrors the switch on the cached user.
    Subscription subscription = getEmailSubscriptionSubject()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .debounce(1L, TimeUnit.SECONDS)
        .flatMap(new rx.functions.Func1() {
          // Sends 1 for true and 0 for false to the email subscription endpoint.
          public final rx.Observable requestEmailSubscriptionUpdate(Boolean checked) {
            ApiService service = SettingsActivity.this.getApiService();
            Intrinsics.checkExpressionValueIsNotNull(checked, "it");
            return service.updateEmailSubscription(checked.booleanValue() ? 1 : 0);
          }

          @Override
          public Object call(Object value) {
            return requestEmailSubscriptionUpdate((Boolean) value);
          }
        })
        .subscribe(new rx.functions.Action1() {
          // Copies the switch's current state, not the value that was sent, onto the cached user's
          // email flag.
          public final void storeEmailSubscription(Integer result) {
            User user = SettingsActivity.this.getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user, "userManager.user");
            SwitchView view = (SwitchView) SettingsActivity.this.findCachedViewById(ResourceIds.Ids.settingsEmailCheckBox);
            Intrinsics.checkExpressionValueIsNotNull(view, "settingsEmailCheckBox");
            user.setEmailSubscription(view.isChecked());
          }

          @Override
          public void call(Object value) {
            storeEmailSubscription((Integer) value);
          }
        }, EmailErrorHandler.INSTANCE, EmailCompletionAction.INSTANCE);
    this.subscriptions.add(subscription);
  }

  /**
   * Notifications have no server call and no debounce; the switch reads and writes the local
   * NotificationPreference directly, and the value is set before the listener is attached.
   */
  private final void setupNotificationsCheckBox() {
    SwitchView switchView = (SwitchView) findCachedViewById(ResourceIds.Ids.settingsNotificationsCheckBox);
    Intrinsics.checkExpressionValueIsNotNull(switchView, "settingsNotificationsCheckBox");
    switchView.setChecked(getNotificationPreference().isEnabled());
    ((SwitchView) findCachedViewById(ResourceIds.Ids.settingsNotificationsCheckBox)).setOnCheckedChangeListener(
        (SwitchView instance, boolean enabled) -> onNotificationsChecked(
            instance, enabled));
  }

  /**
   * Looks up each view once and reuses it. A missing id stores null, and since null counts as a
   * miss, the next call runs findViewById again.
   */
  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Passes this activity to the app component so it can fill the three public fields.
   */
  @Override
  protected void inject(AppComponent appComponent) {
    Intrinsics.checkParameterIsNotNull(appComponent, "component");
    appComponent.injectSettingsActivity(this);
  }

  /**
   * Like the other two getters, this throws Kotlin's uninitialized-property exception naming the
   * field instead of returning null.
   */
  public final ApiService getApiService() {
    ApiService apiService = this.apiService;
    if (apiService == null) {
      Intrinsics.throwUninitializedPropertyAccessException("apiService");
    }
    return apiService;
  }

  public final UserManager getUserManager() {
    UserManager userManager = this.userManager;
    if (userManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userManager");
    }
    return userManager;
  }

  public final SharedPreferences getSharedPreferences() {
    SharedPreferences sharedPreferences = this.sharedPreferences;
    if (sharedPreferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
    }
    return sharedPreferences;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The layout must be set before the setup calls, because they find the switches by id.
    setContentView(R.layout.activity_settings);
    setupNotificationsCheckBox();
    setupHideMeCheckBox();
    setupEmailCheckBox();
    // Configures the toolbar with a title taken from a string resource and a left button whose
    // back action calls onBackPressed.
    final class ToolbarSetup extends Lambda implements kotlin.jvm.functions.Function1 {
      ToolbarSetup() {
        super(1);
      }

      @Override
      public Object invoke(Object value) {
        configureToolbar((BaseToolbar.ToolbarConfig) value);
        return Unit.INSTANCE;
      }

      public final void configureToolbar(BaseToolbar.ToolbarConfig builder) {
        Intrinsics.checkParameterIsNotNull(builder, "receiver$0");
        final class TitleProvider extends Lambda implements kotlin.jvm.functions.Function0 {
          TitleProvider() {
            super(0);
          }

          @Override
          public Object invoke() {
            return createTitle();
          }

          public final String createTitle() {
            String string = SettingsActivity.this.getString(R.string.nav_settings);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.nav_settings)");
            return string;
          }
        }
        // The title is passed as a function, so getString runs only when that function is invoked.
        builder.setTitle((kotlin.jvm.functions.Function0) new TitleProvider());
        final class NavigationSetup extends Lambda implements kotlin.jvm.functions.Function1 {
          NavigationSetup() {
            super(1);
          }

          @Override
          public Object invoke(Object value) {
            configureNavigation((BaseToolbar.ButtonConfig) value);
            return Unit.INSTANCE;
          }

          public final void configureNavigation(BaseToolbar.ButtonConfig navigation) {
            Intrinsics.checkParameterIsNotNull(navigation, "receiver$0");
            final class BackAction extends Lambda implements kotlin.jvm.functions.Function0 {
              BackAction() {
                super(0);
              }

              @Override
              public Object invoke() {
                navigateBack();
                return Unit.INSTANCE;
              }

              public final void navigateBack() {
                SettingsActivity.this.onBackPressed();
              }
            }
            navigation.setBackAction((kotlin.jvm.functions.Function0) new BackAction());
          }
        }
        builder.setLeftButton((kotlin.jvm.functions.Function1) new NavigationSetup());
      }
    }
    ((BaseToolbar) findCachedViewById(ResourceIds.Ids.settingsToolbar)).configure((kotlin.jvm.functions.Function1) new ToolbarSetup());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unsubscribes both switch streams; unlike unsubscribe, clear leaves the composite able to
    // accept new subscriptions.
    this.subscriptions.clear();
  }

  /**
   * Pushes every toggle into the subject; the downstream debounce decides which values reach the
   * server.
   */
  private final void onHideMeChecked(SwitchView instance,
      boolean checked) {
    getHideMeSubjectOf(SettingsActivity.this).onNext(Boolean.valueOf(checked));
  }

  private final void onEmailSubscriptionChecked(SwitchView instance,
      boolean checked) {
    getEmailSubjectOf(SettingsActivity.this).onNext(Boolean.valueOf(checked));
  }

  private final void onNotificationsChecked(SwitchView instance,
      boolean enabled) {
    // Writes the preference immediately on each toggle, with no server round trip.
    if (enabled) {
      getNotificationPreferenceOf(SettingsActivity.this).enable();
    } else {
      getNotificationPreferenceOf(SettingsActivity.this).disable();
    }
  }
}
