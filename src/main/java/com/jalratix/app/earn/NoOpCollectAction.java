package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for checkAdgateOffers; results arrive through onNext, not completion.
 */
final class NoOpCollectAction implements Action0 {
   public static final NoOpCollectAction instance = new NoOpCollectAction();

   @Override
   public final void call() {
   }
}
