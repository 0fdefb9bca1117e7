package com.jalratix.app.adapter;

import c.d.a.b_2;
import c.d.b.h_2;
import c.l;

/**
 * Adapter default click function; clicking an item does nothing.
 */
final class NoOpClickFunction extends h_2 implements b_2 {
    public static final NoOpClickFunction INSTANCE = new NoOpClickFunction();

    NoOpClickFunction() {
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
