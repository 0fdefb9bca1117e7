/*
 * Helpers for activities and views: adding an Rx Subscription to a CompositeSubscription, showing
 * a custom toast, opening a MessageDialog with an icon, and giving a TextView the icon font. The
 * overloads that take a mask choose the info icon when bit 2 is set and then delegate to the
 * three-argument showIconMessage for the same receiver type.
 */
package com.jalratix.app.extensions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.jalratix.app.util.MessageDialog;
import com.rbxdev.jalratix.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class ExtensionsKt {
  public static final void addTo(Subscription receiver, CompositeSubscription composite) {
    Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
    Intrinsics.checkParameterIsNotNull(composite, "composite");
    // Collected subscriptions can then be ended together by unsubscribing or clearing the
    // composite.
    composite.add(receiver);
  }

  public static final void showToast(Activity receiver, String message, int duration) {
    Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
    Intrinsics.checkParameterIsNotNull(message, "message");
    // The toast body is inflated from R.layout.toast_layout, which must contain R.id.toastText for
    // the message.
    View layout = receiver.getLayoutInflater()
        .inflate(R.layout.toast_layout, (ViewGroup) receiver.findViewById(R.id.toastRoot));
    TextView text = (TextView) layout.findViewById(R.id.toastText);
    Intrinsics.checkExpressionValueIsNotNull(text, "text");
    text.setText(message);
    Toast toast = new Toast(receiver.getApplicationContext());
    // Anchored at the bottom and centered horizontally, with zero x and y offsets.
    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    // Passed straight to Toast, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
    toast.setDuration(duration);
    toast.setView(layout);
    toast.show();
  }

  public static final void showIconMessage(Activity activity, String message, String icon) {
    Intrinsics.checkParameterIsNotNull(activity, "receiver$0");
    Intrinsics.checkParameterIsNotNull(message, "message");
    Intrinsics.checkParameterIsNotNull(icon, "icon");
    // A new MessageDialog is created on every call.
    new MessageDialog(activity).showMessage(message, icon);
  }

  // Uses the info icon when bit 2 of the mask marks the icon as left out.
  public static void showIconMessage(Activity activity, String message, String icon, int mask,
      Object marker) {
    // Example: with mask 2 or 3 the passed icon is replaced by R.string.fa_info; with mask 0 or 1
    // it is kept.
    if ((mask & 2) != 0) {
      icon = activity.getString(R.string.fa_info);
      Intrinsics.checkExpressionValueIsNotNull(icon, "getString(R.string.fa_info)");
    }
    showIconMessage(activity, message, icon);
  }

  /**
   * Same as the Activity version but accepts any Context.
   */
  public static final void showIconMessage(Context receiver, String message, String icon) {
    Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
    Intrinsics.checkParameterIsNotNull(message, "message");
    Intrinsics.checkParameterIsNotNull(icon, "icon");
    new MessageDialog(receiver).showMessage(message, icon);
  }

  // Uses the info icon when bit 2 of the mask marks the icon as left out.
  public static void showIconMessage(Context context, String message, String icon,
      int mask, Object marker) {
    // Example: mask 2 swaps in R.string.fa_info, while mask 0 keeps the icon passed in.
    if ((mask & 2) != 0) {
      icon = context.getString(R.string.fa_info);
      Intrinsics.checkExpressionValueIsNotNull(icon, "getString(R.string.fa_info)");
    }
    showIconMessage(context, message, icon);
  }

  public static final void applyIconFont(TextView receiver) {
    Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
    Context context = receiver.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    // The typeface is loaded again from assets on every call, not cached.
    receiver.setTypeface(
        Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf"));
  }
}
