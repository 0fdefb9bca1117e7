/*
 * Loads a batch of Appnext ads and hands out a random one, either on demand from the last loaded
 * list or as a stream. loadAds must run before either reader sees ads: its listener both replaces
 * the stored list and pushes it into the subject that observeRandomAd reads.
 */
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

    /**
     * A BehaviorSubject replays the latest list to each new subscriber, so observers that
     * subscribe after loading still get an ad.
     */
    private rx.subjects.BehaviorSubject<ArrayList<AppnextAd>> adsSubject;

    public AppnextAdLoader(AppnextAPI api) {
        this.loadedAds = new ArrayList<AppnextAd>();
        this.api = api;

        adsSubject = rx.subjects.BehaviorSubject.create();
    }

    public void loadAds() {
        try {
            api.setAdListener(new AppnextAPI.AppnextAdListener() {
                @Override
                public void onAdsLoaded(final ArrayList<AppnextAd> appnextAds) {
                    loadedAds = appnextAds;
                    adsSubject.onNext(appnextAds);
                    timber.log.Timber.d("OnAdsLoaded!");
                }

                @Override
                public void onError(final String s) {
                    timber.log.Timber.e(s);
                }
            });
            // Asks for ten ads; any exception from setup or the request is dropped, leaving the
            // previous list in place.
            api.loadAds(new AppnextAdRequest().setCount(10));
        } catch (Exception e) {
            //ignored
        }
    }

    public rx.Observable<AppnextAd> observeRandomAd() {
        return adsSubject
                .filter(new rx.functions.Func1<ArrayList<AppnextAd>, Boolean>() {
                    @Override
                    public Boolean call(final ArrayList<AppnextAd> adList) {
                        // Empty lists are skipped, so nextInt below never gets a bound of zero.
                        return adList.size() > 0;
                    }
                })
                .flatMap(new rx.functions.Func1<ArrayList<AppnextAd>, rx.Observable<AppnextAd>>() {
                    @Override
                    public rx.Observable<AppnextAd> call(final ArrayList<AppnextAd> adsList) {
                        return rx.Observable.just(adsList.get(new Random().nextInt(adsList.size())));
                    }
                });
    }

    public AppnextAd pickRandomAd() {
        // Returns null instead of throwing when nothing has loaded; with three ads the index is 0,
        // 1 or 2.
        if (loadedAds.size() == 0) {
            return null;
        }
        int randomIndex = new Random().nextInt(loadedAds.size());
        return loadedAds.get(randomIndex);
    }
}
