package com.jalratix.app.util;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppnextAdLoader {
    public final AppnextAPI api;

    private List<AppnextAd> loadedAds;

    private g.i.a_2<ArrayList<AppnextAd>> adsSubject;

    public AppnextAdLoader(AppnextAPI api) {
        this.loadedAds = new ArrayList<AppnextAd>();
        this.api = api;

        adsSubject = g.i.a_2.e();
    }

    /**
     * Each call replaces the listener and requests up to 10 ads. Any exception while setting up is
     * swallowed, so this never throws.
     */
    public void loadAds() {
        try {
            api.setAdListener(new AppnextAPI.AppnextAdListener() {
                @Override
                public void onAdsLoaded(final ArrayList<AppnextAd> appnextAds) {
                    // A new batch replaces the earlier list rather than adding to it.
                    loadedAds = appnextAds;
                    adsSubject.a(appnextAds);
                    h.a.a_2.a("OnAdsLoaded!");
                }

                @Override
                public void onError(final String s) {
                    h.a.a_2.b(s);
                }
            });
            api.loadAds(new AppnextAdRequest().setCount(10));
        } catch (Exception e) {
            //ignored
        }
    }

    public g.c_2<AppnextAd> observeRandomAd() {
        return adsSubject
                .a(new g.c.f_2<ArrayList<AppnextAd>, Boolean>() {
                    @Override
                    public Boolean call(final ArrayList<AppnextAd> adList) {
                        // An empty batch returns false here, which keeps nextInt below from
                        // getting a bound of zero.
                        return adList.size() > 0;
                    }
                })
                .b(new g.c.f_2<ArrayList<AppnextAd>, g.c_2<AppnextAd>>() {
                    @Override
                    public g.c_2<AppnextAd> call(final ArrayList<AppnextAd> adsList) {
                        return g.c_2.b(adsList.get(new Random().nextInt(adsList.size())));
                    }
                });
    }

    /**
     * Returns null until a non-empty batch has arrived.
     */
    public AppnextAd pickRandomAd() {
        if (loadedAds.size() == 0) {
            return null;
        }
        int randomIndex = new Random().nextInt(loadedAds.size());
        return loadedAds.get(randomIndex);
    }
}
