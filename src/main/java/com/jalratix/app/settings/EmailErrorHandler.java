/*
 * Shared error callback for the email subscription stream; call casts its argument to Throwable
 * and passes it to handle.
 */
package com.jalratix.app.settings;

import rx.functions.Action1;

final class EmailErrorHandler<T> implements Action1 {
    public static final EmailErrorHandler INSTANCE = new EmailErrorHandler();

    EmailErrorHandler() {
    }

    // Failed updates are ignored.
    public final void handle(Throwable error) {
    }

    @Override
    public void call(Object value) {
        handle((Throwable) value);
    }
}
