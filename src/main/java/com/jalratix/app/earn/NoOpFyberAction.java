/*
 * Empty Action0 kept as a static singleton, since a stateless callback never needs a second
 * instance.
 */
package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for loadFyberOffers; completion requires no action here.
 */
final class NoOpFyberAction implements Action0 {
   public static final NoOpFyberAction instance = new NoOpFyberAction();

   @Override
   public final void call() {
   }
}
