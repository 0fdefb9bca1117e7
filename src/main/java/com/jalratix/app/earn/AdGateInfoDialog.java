/*
 * Shows an info dialog with an icon, an HTML warning text, a checkbox row and an OK button, and
 * keeps one show-again flag in SharedPreferences. The constructor inflates the layout and wires
 * each view. Checkbox changes flow through setShowAgain into saveShowAgain. Callers can read
 * isShowAgain to decide whether to show the dialog at all.
 */
package com.jalratix.app.earn;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jalratix.app.ResourceIds;
import com.jalratix.app.util.TypefaceLoader;
import com.rbxdev.jalratix.R;

public final class AdGateInfoDialog extends Dialog {
  /**
   * Every view looked up below must exist in R.layout.dialog_info; if one is missing,
   * Intrinsics.throwNpe throws NullPointerException here during construction.
   */
  public AdGateInfoDialog(Context context, final SharedPreferences sharedPreferences) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
    this.prefs = sharedPreferences;

    setContentView(R.layout.dialog_info);
    TextView infoIcon = findViewById(ResourceIds.Ids.info_icon);
    if (infoIcon == null) Intrinsics.throwNpe();
    infoIcon.setTypeface(
            TypefaceLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
    TextView text = findViewById(ResourceIds.Ids.text);
    if (text == null) Intrinsics.throwNpe();
    // Html.fromHtml renders any markup in the string resource rather than showing the tags.
    text.setText(Html.fromHtml(context.getString(R.string.earn_offerwall_warning)));
    LinearLayout showAgainLayout = findViewById(ResourceIds.Ids.showAgainLayout);
    if (showAgainLayout == null) Intrinsics.throwNpe();
    // Tapping the whole row toggles the box through performClick, which also fires the
    // checked-change listener, so row and box save the same way.
    showAgainLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        AppCompatCheckBox appCompatCheckBox = findViewById(ResourceIds.Ids.showAgainCheckBox);
        if (appCompatCheckBox == null) Intrinsics.throwNpe();
        appCompatCheckBox.performClick();
      }
    });
    AppCompatCheckBox appCompatCheckBox = findViewById(ResourceIds.Ids.showAgainCheckBox);
    if (appCompatCheckBox == null) Intrinsics.throwNpe();
    appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stored inverted: checking the box saves false, unchecking it saves true.
        setShowAgain(AdGateInfoDialog.this, !isChecked);
      }
    });
    Button okButton = findViewById(ResourceIds.Ids.okButton);
    if (okButton == null) Intrinsics.throwNpe();
    // OK only dismisses, because the flag was already saved when the box changed.
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        dismiss();
      }
    });
  }

  private final SharedPreferences prefs;

  public static final void setShowAgain(AdGateInfoDialog dialog, boolean show) {
    dialog.saveShowAgain(show);
  }

  /**
   * apply updates the in-memory value at once and writes to disk in the background, so isShowAgain
   * sees the new value immediately.
   */
  private final void saveShowAgain(boolean showAgain) {
    prefs.edit().putBoolean(prefKey, showAgain).apply();
  }

  public final boolean isShowAgain() {
    // Returns true when nothing was saved yet, so the dialog counts as show-again until the box is
    // first checked.
    return prefs.getBoolean(prefKey, true);
  }

  public static final Companion Companion = new Companion(null);

  /**
   * Kept distinct from the other info dialogs' keys, so their flags stay separate even in one
   * shared preferences file.
   */
  private static String prefKey = "ADGATE_INFO_DIALOG";

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
