/*
 * Builds an offerwall notice dialog with an icon, HTML warning text, a show-again checkbox and an
 * OK button that dismisses it. The checkbox choice is stored in the SharedPreferences passed in.
 * shouldShow reads the same key the checkbox writes, so a caller can skip showing it.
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

import com.jalratix.app.ResourceIds;
import com.jalratix.app.util.TypefaceLoader;
import com.rbxdev.jalratix.R;

public final class TapjoyInfoDialog extends Dialog {

    public static final Companion Companion = new Companion();

    /**
     * This is the one key shared by saveShowAgain and shouldShow; renaming it makes every stored
     * choice be ignored.
     */
    private static String PREF_KEY = "TAPJOY_INFO_DIALOG";

    private final SharedPreferences sharedPreferences;

    public TapjoyInfoDialog(Context context, SharedPreferences sharedPreferences) {
        super(context);
        this.sharedPreferences = sharedPreferences;

        setContentView(R.layout.dialog_info);
        final TextView infoIcon = findViewById(ResourceIds.Ids.info_icon);
        infoIcon.setTypeface(TypefaceLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
        final TextView textView = findViewById(ResourceIds.Ids.text);
        textView.setText(Html.fromHtml(context.getString(R.string.earn_offerwall_warning)));

        final LinearLayout showAgainLayout = findViewById(ResourceIds.Ids.showAgainLayout);
        // Tapping anywhere on the row calls performClick on the checkbox. That toggles it and
        // fires the checked listener below, just as a direct tap would.
        showAgainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppCompatCheckBox showAgainCheckBox = findViewById(ResourceIds.Ids.showAgainCheckBox);
                showAgainCheckBox.performClick();
            }
        });
        final AppCompatCheckBox showAgainCheckBox = findViewById(ResourceIds.Ids.showAgainCheckBox);
        showAgainCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The value is inverted: a checked box means don't show again, so checking stores
                // false and unchecking stores true.
                saveShowAgain(!isChecked);
            }
        });

        final Button okButton = findViewById(ResourceIds.Ids.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void saveShowAgain(boolean value) {
        // apply writes to disk in the background, but the in-memory value changes at once, so an
        // immediate shouldShow already sees it.
        sharedPreferences.edit().putBoolean(PREF_KEY, value).apply();
    }

    public boolean shouldShow() {
        // Defaults to true, so the dialog is shown until the box has been checked at least once.
        return sharedPreferences.getBoolean(PREF_KEY, true);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
