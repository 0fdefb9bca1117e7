/*
 * A plain platform Dialog that sets its own layout in the constructor and wires one button. The
 * click sends an ACTION_VIEW intent for the store page of this app's own package name, so the same
 * code points at whichever package it is built into.
 */
package com.jalratix.app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalratix.app.ResourceIds;
import com.rbxdev.jalratix.R;

/**
 * Tells the user a newer version exists; the button opens the app's store page.
 */
public final class UpdateDialog extends Dialog {
  public UpdateDialog(final Activity activity) {
    super(activity);
    setContentView(R.layout.dialog_update);
    findViewById(ResourceIds.Ids.updateButton).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
      }
    });
  }
}
