/*
 * Default click listener of AppnextAdDialog, so the Get button does nothing beyond a null check on
 * the ad.
 */
package com.jalratix.app.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.appnext.appnextsdk.API.AppnextAd;

final class DefaultAdClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final DefaultAdClickHandler INSTANCE;

    static {
        INSTANCE = new DefaultAdClickHandler();
    }

    DefaultAdClickHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // An argument of another type fails the cast; a null ad passes the cast but is rejected in
        // handleClick.
        handleClick((AppnextAd) o);
        return Unit.INSTANCE;
    }

    public final void handleClick(final AppnextAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "it");
    }
}
