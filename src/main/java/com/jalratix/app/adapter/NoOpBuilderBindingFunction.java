package com.jalratix.app.adapter;

import android.view.View;

import c.d.a.c_2;
import c.d.b.g_2;
import c.d.b.h_2;
import c.l;

/**
 * Builder default binding: it ignores the item and leaves the view as inflated.
 */
final class NoOpBuilderBindingFunction extends h_2 implements c_2 {
    public static final NoOpBuilderBindingFunction INSTANCE =  new NoOpBuilderBindingFunction();

    NoOpBuilderBindingFunction() {
        super(2);
    }

    @Override
    public Object a(Object o, Object o1) {
        invoke((View) o, o1);
        return l.a;
    }

    public final void invoke(final View p1, final Object o) {
        g_2.b(p1, "<anonymous parameter 0>");
    }
}
