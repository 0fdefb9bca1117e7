package com.jalratix.app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {
  protected abstract void inject(AppComponent component);

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the context lets the Calligraphy default font apply to views inflated in every
    // subclass.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Assumes the application is JalratixApplication and its component is already built.
    // Subclasses see their injected fields only after super.onCreate.
    this.inject(((JalratixApplication) this.getApplication()).getComponent());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Light status bar
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }
}
