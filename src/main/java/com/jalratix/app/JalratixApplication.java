/*
 * Sets up process-wide libraries once, when the application starts, and then builds the injection
 * component that every BaseActivity reads through getComponent. The font configuration is set
 * before any activity wraps its context with it. Picasso's singleton is replaced with an
 * OkHttp-backed instance that logs every failed image load.
 */
package com.jalratix.app;

import android.net.Uri;
import android.support.multidex.MultiDexApplication;

import com.jalratix.app.di.AppNetworkModule;
import com.google.firebase.FirebaseApp;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.rbxdev.jalratix.R;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class JalratixApplication extends MultiDexApplication {

  /**
   * Null until onCreate finishes, so getComponent must not be used before then.
   */
  private AppComponent component;

  public AppComponent getComponent() {
    return component;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    FirebaseApp.initializeApp(getApplicationContext());
    com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());

    CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
            .setDefaultFontPath(getString(R.string.font))
            .setFontAttrId(R.attr.fontPath)
            .build());

    Timber.plant(new Timber.DebugTree());

    Picasso.Builder picassoBuilder = new Picasso.Builder(getApplicationContext());
    picassoBuilder
            .downloader(new OkHttp3Downloader(getApplicationContext()))
            .listener(new Picasso.Listener() {
              @Override
              public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                Timber.e("Uri: "+uri + " exception: "+e);
                e.printStackTrace();
              }
            });

    // Picasso accepts a singleton only once and only before its default instance is created, so
    // this must run before any image load.
    Picasso.setSingletonInstance(picassoBuilder.build());
    // Built last, from a module holding this application and a network module; activities created
    // after this point get a non-null component.
    component = AppComponentBuilder
            .builder()
            .appModule(new AppModule(this))
            .appNetworkModule(new AppNetworkModule())
            .build();
  }
}
