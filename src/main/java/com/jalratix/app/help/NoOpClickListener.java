/*
 * Holds one shared click listener whose onClick ignores every tap, for views that need a listener
 * but no action.
 */
package com.jalratix.app.help;

import android.view.View;

// Click listener that intentionally does nothing.
final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener INSTANCE;

  @Override
  public final void onClick(View it) {
  }

  static {
    INSTANCE = new NoOpClickListener();
  }
}
