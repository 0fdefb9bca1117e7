package com.jalratix.app.adapter;

import c.d.a.b_2;
import c.d.b.h_2;
import c.l;

/**
 * Builder default click function; clicks do nothing until one is set.
 */
final class NoOpBuilderClickFunction extends h_2 implements b_2 {
    public static final NoOpBuilderClickFunction INSTANCE;

    static {
        INSTANCE = new NoOpBuilderClickFunction();
    }

    NoOpBuilderClickFunction() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        invoke(o);
        return l.a;
    }

    public final void invoke(Object p1) {
    }
}
