package com.jalratix.app.login;

import rx.functions.Action0;

/**
 * Does nothing; it fills an argument where an action is required.
 */
final class EmptyAction implements Action0 {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final com.jalratix.app.login.EmptyAction INSTANCE;

    static {
        final EmptyAction emptyAction = new EmptyAction();
        INSTANCE = emptyAction;
    }

    @Override
    public final void call() {
    }
}
