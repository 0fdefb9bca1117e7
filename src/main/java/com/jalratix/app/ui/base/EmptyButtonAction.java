/*
 * Shared no-argument function that does nothing and returns Unit; ButtonConfig uses its single
 * INSTANCE as the default action when none is given.
 */
package com.jalratix.app.ui.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyButtonAction extends Lambda implements Function0 {
    public static final EmptyButtonAction INSTANCE;

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    EmptyButtonAction() {
        super(0);
    }

    static {
        INSTANCE = new EmptyButtonAction();
    }


}
