package com.jalratix.app.settings;

/**
 * Single shared instance. Completion of the hide-me update chain needs no action.
 */
final class HideMeCompletionAction implements g.c.a_2 {
    public static final HideMeCompletionAction INSTANCE = new HideMeCompletionAction();

    HideMeCompletionAction() {
    }

    @Override
    public final void a() {
    }
}
