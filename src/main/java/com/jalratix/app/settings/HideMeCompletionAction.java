/*
 * Provides a shared no-op completion callback for the hide-me switch stream in settings.
 */
package com.jalratix.app.settings;

final class HideMeCompletionAction implements rx.functions.Action0 {
    public static final HideMeCompletionAction INSTANCE = new HideMeCompletionAction();

    HideMeCompletionAction() {
    }

    @Override
    public final void call() {
    }
}
