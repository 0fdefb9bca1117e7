package com.jalratix.app.ui.base;

import c.d.a.a_2;
import c.d.b.h_2;
import c.l;

/**
 * Default ButtonConfig action: clicking does nothing. One shared instance serves every config.
 */
final class EmptyButtonAction extends h_2 implements a_2 {
    public static final EmptyButtonAction INSTANCE;

    public final void doNothing() {
    }

    @Override
    public Object a() {
        this.doNothing();
        return l.a;
    }

    EmptyButtonAction() {
        super(0);
    }

    static {
        // Created once when the class loads; every default ButtonConfig shares it.
        EmptyButtonAction instance = new EmptyButtonAction();
        INSTANCE = instance;
    }


}
