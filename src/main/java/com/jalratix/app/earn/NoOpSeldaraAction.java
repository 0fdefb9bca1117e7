/*
 * Stateless completion callback with an empty body; every caller can share the single static
 * instance.
 */
package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for loadSeldaraOffers; results arrive through onNext, not completion.
 */
final class NoOpSeldaraAction implements Action0 {
   public static final NoOpSeldaraAction instance = new NoOpSeldaraAction();

   @Override
   public final void call() {
   }
}
