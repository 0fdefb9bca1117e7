/*
 * No-op Action0, passed as the completion handler of a subscription.
 */
package com.jalratix.app.login;

import rx.functions.Action0;

final class EmptyAction implements Action0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void call() {
    }
}
