/*
 * Does nothing when called; it has no state, so the one static instance can be shared freely.
 */
package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for loadAyetOffers; nothing happens once the chain completes.
 */
final class NoOpAyetAction implements Action0 {
   public static final NoOpAyetAction instance = new NoOpAyetAction();

   @Override
   public final void call() {
   }
}
