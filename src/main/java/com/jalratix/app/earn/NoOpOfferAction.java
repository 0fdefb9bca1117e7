package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for loadTapjoyOffers; nothing happens once the chain completes.
 */
final class NoOpOfferAction implements Action0 {
   public static final NoOpOfferAction instance = new NoOpOfferAction();

   @Override
   public final void call() {
   }
}
