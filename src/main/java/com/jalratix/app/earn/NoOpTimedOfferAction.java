package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for loadAyetOffers; nothing happens once the chain completes.
 */
final class NoOpTimedOfferAction implements Action0 {
   public static final NoOpTimedOfferAction instance = new NoOpTimedOfferAction();

   @Override
   public final void call() {
   }
}
