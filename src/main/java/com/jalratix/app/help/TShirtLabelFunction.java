/*
 * Supplies the fixed toolbar title for the T-shirt screen as a zero-argument function, shared
 * through one static instance.
 */
package com.jalratix.app.help;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TShirtLabelFunction extends Lambda<String> implements Function0<String> {
  public static final TShirtLabelFunction INSTANCE;

  TShirtLabelFunction() {
    super(0);
  }

  public final String getLabel() {
    return "Creating T-Shirt";
  }

  @Override public String invoke() {
    return getLabel();
  }

  static {
    INSTANCE = new TShirtLabelFunction();
  }
}
