// Stand-in for the Appnext native ads API: no ad server here. Ads come from INVENTORY, empty
// unless a test fills it; with none, a load ends in onError. A click opens the ad's page.
// Results reach the listener on the main thread, as from a server.
package com.appnext.appnextsdk.API;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppnextAPI {
    public static final List<AppnextAd> INVENTORY = new CopyOnWriteArrayList<>();

    private final Context context;
    private final String placementID;
    private AppnextAdListener listener;

    public AppnextAPI(Context context, String placementID) {
        this.context = context;
        this.placementID = placementID;
    }

    public void setAdListener(AppnextAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(AppnextAdRequest request) {
        final AppnextAdListener target = listener;
        final ArrayList<AppnextAd> ads = new ArrayList<>();
        for (AppnextAd ad : INVENTORY) {
            if (ads.size() < request.getCount()) {
                ads.add(ad);
            }
        }
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementID == null || placementID.isEmpty()) {
                target.onError("No placement id");
            } else if (ads.isEmpty()) {
                target.onError("No ads");
            } else {
                target.onAdsLoaded(ads);
            }
        });
    }

    public void adClicked(AppnextAd ad) {
        if (ad == null || ad.getAppURL() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAppURL()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }
}
