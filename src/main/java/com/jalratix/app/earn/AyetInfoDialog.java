/*
 * Displays an info dialog with an icon, warning text parsed from HTML, a checkbox row and an OK
 * button, and persists a single show-again flag in SharedPreferences. All wiring happens in the
 * constructor. The checkbox listener writes through setShowAgain and saveShowAgain, and
 * isShowAgain reads the stored value back. A caller can check isShowAgain before calling show to
 * skip the dialog entirely.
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

public final class AyetInfoDialog extends Dialog {
    /**
     * The layout must contain every id looked up below; a lookup that returns null makes
     * Intrinsics.throwNpe throw NullPointerException while the dialog is being built.
     */
    public AyetInfoDialog(Context context, final SharedPreferences sharedPreferences) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.prefs = sharedPreferences;

        setContentView(R.layout.dialog_info);
        TextView infoIcon = findViewById(ResourceIds.Ids.info_icon);
        if (infoIcon == null) Intrinsics.throwNpe();
        // The icon text view is given the typeface TypefaceLoader returns for the named font file.
        infoIcon.setTypeface(
                TypefaceLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
        TextView text = findViewById(ResourceIds.Ids.text);
        if (text == null) Intrinsics.throwNpe();
        text.setText(Html.fromHtml(context.getString(R.string.earn_offerwall_warning)));
        LinearLayout showAgainLayout = findViewById(ResourceIds.Ids.showAgainLayout);
        if (showAgainLayout == null) Intrinsics.throwNpe();
        // Clicking anywhere on the row forwards to the checkbox with performClick, which toggles
        // it and triggers the same checked-change listener.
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
                // The saved flag is the opposite of the box: a checked box stores false and an
                // unchecked box stores true.
                setShowAgain(AyetInfoDialog.this, !isChecked);
            }
        });
        Button okButton = findViewById(ResourceIds.Ids.okButton);
        if (okButton == null) Intrinsics.throwNpe();
        // Dismissing needs no save step, since each checkbox change has already been written.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
    }

    private final SharedPreferences prefs;

    public static final void setShowAgain(AyetInfoDialog dialog, boolean show) {
        dialog.saveShowAgain(show);
    }

    /**
     * apply changes the in-memory preferences at once and persists asynchronously, so a following
     * isShowAgain already returns the new value.
     */
    private final void saveShowAgain(boolean showAgain) {
        prefs.edit().putBoolean(prefKey, showAgain).apply();
    }

    public final boolean isShowAgain() {
        // With no stored value the default is true, meaning the dialog is shown until the user
        // checks the box.
        return prefs.getBoolean(prefKey, true);
    }

    public static final Companion Companion = new Companion(null);

    /**
     * A key of its own keeps this dialog's flag from overwriting another dialog's flag in the same
     * preferences file.
     */
    private static String prefKey = "AYET_INFO_DIALOG";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
