package com.jalratix.app.ads;

import c.d.b.g_2;
import c.d.b.h_2;
import c.l;

import com.appnext.appnextsdk.API.AppnextAd;

/**
 * Default ad click handler; it takes the clicked ad and does nothing with it.
 */
final class DefaultAdClickHandler extends h_2 implements c.d.a.b_2 {
    public static final DefaultAdClickHandler INSTANCE;

    static {
        INSTANCE = new DefaultAdClickHandler();
    }

    DefaultAdClickHandler() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        handleClick((AppnextAd) o);
        return l.a;
    }

    public final void handleClick(final AppnextAd ad) {
        g_2.b(ad, "it");
    }
}
