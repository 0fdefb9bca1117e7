package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for loadSeldaraOffers; results arrive through onNext, not completion.
 */
final class NoOpApiAction implements Action0 {
   public static final NoOpApiAction instance = new NoOpApiAction();

   @Override
   public final void call() {
   }
}
