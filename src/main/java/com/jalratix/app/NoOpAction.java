package com.jalratix.app;

/**
 * Completion callback that deliberately does nothing.
 */
final class NoOpAction implements g.c.a_2 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override
  public final void a() {
  }
}
