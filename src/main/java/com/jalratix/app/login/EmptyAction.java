package com.jalratix.app.login;

/**
 * Does nothing; it fills an argument where an action is required.
 */
final class EmptyAction implements g.c.a_2 {

    @Override
    public void a() {
    }
}
