package com.jalratix.app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import c.d.b.g_2;
import c.l;

import com.appnext.appnextsdk.API.AppnextAd;
import com.jalratix.app.ResourceIds;
import com.rbxdev.jalratix.R;

public final class AppnextAdDialog extends Dialog {
    /**
     * Default does nothing, so the get button is inert until setAdClickListener is called.
     */
    private c.d.a.b_2<? super AppnextAd, l> adClickListener = DefaultAdClickHandler.INSTANCE;

    public AppnextAdDialog(final Context context) {
        super(context, R.style.DialogTheme);
        g_2.b(context, "context");
        setContentView(R.layout.dialog_ad);
    }

    public c.d.a.b_2<AppnextAd, l> getAdClickListener() {
        return (c.d.a.b_2<AppnextAd, l>) adClickListener;
    }

    public void setAdClickListener(final c.d.a.b_2<? super AppnextAd, l> adClickListener) {
        g_2.b(adClickListener, "<set-?>");
        this.adClickListener = adClickListener;
    }

    public void bindAd(final AppnextAd appnextAd) {
        g_2.b(appnextAd, "appnextAd");
        TextView nameView = (TextView) findViewById(ResourceIds.Ids.adName);
        g_2.a(nameView, "adName");
        nameView.setText((CharSequence) appnextAd.getAdTitle());
        TextView descriptionView = (TextView) findViewById(ResourceIds.Ids.adDescription);
        g_2.a(descriptionView, "adDescription");
        descriptionView.setText((CharSequence) appnextAd.getAdDescription());
        com.squareup.a.t.a(getContext()).a(appnextAd.getImageURL()).a((ImageView) findViewById(ResourceIds.Ids.adIcon));
        Button getButton = (Button) findViewById(ResourceIds.Ids.adGetButton);
        // The listener is read on each click, so one set after bindAd still takes effect.
        getButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                getAdClickListener().a(appnextAd);
            }
        });
        // Binding also shows the dialog; callers should not call show separately after bindAd.
        show();
    }
}
