/*
 * Default binding function of ItemListAdapter.Builder, used when setBindingFunction is never
 * called; it only checks that the view is non-null and then returns Unit with the view untouched.
 */
package com.jalratix.app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpBuilderBindingFunction extends Lambda implements Function2 {
    public static final NoOpBuilderBindingFunction INSTANCE =  new NoOpBuilderBindingFunction();

    NoOpBuilderBindingFunction() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((View) o, o1);
        return Unit.INSTANCE;
    }

    public final void invoke(final View p1, final Object o) {
        Intrinsics.checkParameterIsNotNull(p1, "<anonymous parameter 0>");
    }
}
