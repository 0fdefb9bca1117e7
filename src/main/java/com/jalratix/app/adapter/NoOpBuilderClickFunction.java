/*
 * Default click handler of ItemListAdapter.Builder: a shared singleton that accepts any item, null
 * included, and returns Unit without acting, so clicks do nothing until a handler is set.
 */
package com.jalratix.app.adapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpBuilderClickFunction extends Lambda implements Function1 {
    public static final NoOpBuilderClickFunction INSTANCE;

    static {
        INSTANCE = new NoOpBuilderClickFunction();
    }

    NoOpBuilderClickFunction() {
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
