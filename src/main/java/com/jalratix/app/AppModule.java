/*
 * Makes each app-wide object, either from the application itself or from objects the component has
 * already created. The methods cache nothing, so calling one twice gives a second object; sharing
 * comes only from the component's DoubleCheck wrappers. Most wrappers take the SharedPreferences
 * instance the component passes in.
 */
package com.jalratix.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.jalratix.app.invite.LoginPreference;
import com.jalratix.app.invite.MessagePreference;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.invite.ProfileStore;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.jalratix.app.util.LaunchCounter;
import com.squareup.picasso.Picasso;

import java.util.UUID;

/**
 * App-level bindings. AppComponentBuilder keeps one instance of each.
 */
public class AppModule {
  private final JalratixApplication application;

  public AppModule(JalratixApplication application) {
    this.application = application;
  }

  public Context provideContext() {
    return application;
  }

  // The one preferences file the code names (PreferenceBase).
  public SharedPreferences provideSharedPreferences(Context context) {
    // Android returns the same SharedPreferences object for the same name within a process.
    // MODE_PRIVATE keeps the file readable only by this app.
    return context.getSharedPreferences("MOBSKIN", Context.MODE_PRIVATE);
  }

  public UserManager provideUserManager(Context context) {
    // The profile store is opened under the name USER, not the preferences file above.
    return new UserManager(new ProfileStore(context, "USER"));
  }

  public EventBus provideEventBus() {
    return new EventBus();
  }

  public AppnextAPI provideAppnextAPI(Context context) {
    return new AppnextAPI(context, "YOUR_APPNEXT_PLACEMENT_ID");
  }

  public AppnextAdLoader provideAppnextAdLoader(AppnextAPI api) {
    return new AppnextAdLoader(api);
  }

  // The singleton that JalratixApplication installs.
  public Picasso providePicasso(Context context) {
    return Picasso.with(context);
  }

  public LoginPreference provideLoginPreference(SharedPreferences preferences) {
    return new LoginPreference(preferences);
  }

  public MessagePreference provideMessagePreference(SharedPreferences preferences) {
    return new MessagePreference(preferences);
  }

  public LaunchCounter provideLaunchCounter(SharedPreferences preferences) {
    return new LaunchCounter(preferences);
  }

  // Device id used when ANDROID_ID is missing: made once, then kept.
  public String provideDeviceId(SharedPreferences preferences) {
    // First run: there is no DEVICE_ID, so a random UUID is stored with apply. apply updates the
    // in-memory map at once and writes to disk in the background, so a read right after returns
    // the new id. Later launches read the stored value, so the id stays stable until app data is
    // cleared.
    String deviceId = preferences.getString("DEVICE_ID", null);
    if (deviceId == null) {
      deviceId = UUID.randomUUID().toString();
      preferences.edit().putString("DEVICE_ID", deviceId).apply();
    }
    return deviceId;
  }
}
