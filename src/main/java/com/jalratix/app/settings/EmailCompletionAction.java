/*
 * Provides a shared no-op completion callback for the email subscription stream in settings.
 */
package com.jalratix.app.settings;

final class EmailCompletionAction implements rx.functions.Action0 {
    public static final EmailCompletionAction INSTANCE = new EmailCompletionAction();

    EmailCompletionAction() {
    }

    @Override
    public final void call() {
    }
}
