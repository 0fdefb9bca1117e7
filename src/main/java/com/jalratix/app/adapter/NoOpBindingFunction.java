/*
 * Default binding function for ItemListAdapter: it rejects a null view and otherwise leaves the
 * view as inflated, so rows show the bare layout.
 */
package com.jalratix.app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpBindingFunction extends Lambda implements Function2 {
    public static final NoOpBindingFunction INSTANCE = new NoOpBindingFunction();

    NoOpBindingFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // A first argument that is not a View fails this cast; the item may be anything, null
        // included.
        invoke((View) o, o1);
        return Unit.INSTANCE;
    }

    public final void invoke(final View p1, final Object o) {
        Intrinsics.checkParameterIsNotNull(p1, "<anonymous parameter 0>");
    }

}
