package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for loadFyberOffers; completion requires no action here.
 */
final class NoOpOfferwallAction implements Action0 {
   public static final NoOpOfferwallAction instance = new NoOpOfferwallAction();

   @Override
   public final void call() {
   }
}
