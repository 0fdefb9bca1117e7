/*
 * Modal dialog that shows one Appnext ad. Its layout is set at construction, and bindAd fills in
 * the title, description and icon, wires the Get button to the click listener and then shows the
 * dialog. The listener is read when the button is clicked, not when it is bound, so
 * setAdClickListener works before or after bindAd.
 */
package com.jalratix.app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.appnext.appnextsdk.API.AppnextAd;
import com.jalratix.app.ResourceIds;
import com.rbxdev.jalratix.R;

public final class AppnextAdDialog extends Dialog {
    /**
     * Starts as a handler that does nothing, so while no listener is set the Get button is inert.
     */
    private kotlin.jvm.functions.Function1<? super AppnextAd, Unit> adClickListener = DefaultAdClickHandler.INSTANCE;

    public AppnextAdDialog(final Context context) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setContentView(R.layout.dialog_ad);
    }

    public kotlin.jvm.functions.Function1<AppnextAd, Unit> getAdClickListener() {
        return (kotlin.jvm.functions.Function1<AppnextAd, Unit>) adClickListener;
    }

    public void setAdClickListener(final kotlin.jvm.functions.Function1<? super AppnextAd, Unit> adClickListener) {
        Intrinsics.checkParameterIsNotNull(adClickListener, "<set-?>");
        this.adClickListener = adClickListener;
    }

    public void bindAd(final AppnextAd appnextAd) {
        Intrinsics.checkParameterIsNotNull(appnextAd, "appnextAd");
        TextView nameView = (TextView) findViewById(ResourceIds.Ids.adName);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "adName");
        nameView.setText(appnextAd.getAdTitle());
        TextView descriptionView = (TextView) findViewById(ResourceIds.Ids.adDescription);
        Intrinsics.checkExpressionValueIsNotNull(descriptionView, "adDescription");
        descriptionView.setText(appnextAd.getAdDescription());
        // Picasso loads the icon asynchronously, so the dialog can appear before the image does.
        com.squareup.picasso.Picasso.with(getContext()).load(appnextAd.getImageURL()).into((ImageView) findViewById(ResourceIds.Ids.adIcon));
        Button getButton = (Button) findViewById(ResourceIds.Ids.adGetButton);
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                getAdClickListener().invoke(appnextAd);
            }
        });
        // Called last so the text and the button handler are set before the dialog appears.
        show();
    }
}
