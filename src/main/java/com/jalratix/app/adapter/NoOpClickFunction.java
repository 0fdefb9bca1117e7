/*
 * Default click function of ItemListAdapter itself: it ignores the clicked item, even null, and
 * returns Unit, so taps on rows have no effect.
 */
package com.jalratix.app.adapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpClickFunction extends Lambda implements Function1 {
    public static final NoOpClickFunction INSTANCE = new NoOpClickFunction();

    NoOpClickFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ignore(o);
        return Unit.INSTANCE;
    }

    public final void ignore(Object p1) {
    }
}
