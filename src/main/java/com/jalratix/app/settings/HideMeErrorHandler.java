package com.jalratix.app.settings;

import g.c.b_2;

/**
 * Single shared instance passed as the error callback of the hide-me update chain.
 */
final class HideMeErrorHandler<T> implements b_2 {
    public static final HideMeErrorHandler INSTANCE = new HideMeErrorHandler();

    HideMeErrorHandler() {
    }

    // Failed updates are ignored.
    public final void handle(Throwable error) {
    }

    @Override
    public void call(Object value) {
        handle((Throwable) value);
    }
}
