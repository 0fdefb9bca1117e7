/*
 * Builds its own layout in code: a square icon on the left and a vertical title-and-description
 * column that takes the remaining width. The constructor injects the view through the app
 * component when the application is JalratixApplication. isAvailable reports whether that
 * injection supplied the ad API and image loader. bindAd fills the views from one AppnextAd, loads
 * its image and sets a click listener for that ad.
 */
package com.jalratix.app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.jalratix.app.JalratixApplication;
import com.jalratix.app.util.DensityUtils;
import com.squareup.picasso.Picasso;

/**
 * Inline Appnext ad: icon, title and description. A tap reports the click through appnextApi.
 * The fields are filled by AppComponent.injectAppnextNativeAdView when the view is built.
 */
public final class AppnextNativeAdView extends LinearLayout {
    public Picasso imageLoader;
    public AppnextAPI appnextApi;
    public SharedPreferences preferences;

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descriptionView;

    public AppnextNativeAdView(Context context) {
        this(context, null);
    }

    public AppnextNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon is 48 dp square, converted to pixels through DensityUtils for this screen.
        int iconSize = DensityUtils.dpToPx(48f, context);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        texts.addView(titleView);
        texts.addView(descriptionView);
        // Width 0 with weight 1 makes the text column fill the width left over after the icon.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Outside the app (no component to inject from) the view stays unavailable.
        if (context.getApplicationContext() instanceof JalratixApplication) {
            ((JalratixApplication) context.getApplicationContext()).getComponent().injectAppnextNativeAdView(this);
        }
    }

    /**
     * The result is never null, because the expression always yields true or false. preferences
     * plays no part in the check.
     */
    public Boolean isAvailable() {
        return appnextApi != null && imageLoader != null;
    }

    public void bindAd(final AppnextAd ad) {
        titleView.setText(ad.getAdTitle());
        descriptionView.setText(ad.getAdDescription());
        // Requires the injected imageLoader, which is the thing isAvailable confirms.
        imageLoader.load(ad.getImageURL()).into(iconView);
        // Each bind replaces the previous listener, so a reused view reports clicks only for the
        // ad bound last.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appnextApi.adClicked(ad);
            }
        });
        // The view is made visible only after its content and click handling are in place.
        setVisibility(VISIBLE);
    }
}
