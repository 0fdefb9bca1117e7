/*
 * Shared error callback for the hide-me switch stream; call casts its argument to Throwable and
 * passes it to handle.
 */
package com.jalratix.app.settings;

import rx.functions.Action1;

final class HideMeErrorHandler<T> implements Action1 {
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
