/*
 * Stateless Action0 whose call does nothing, so a single static instance serves every subscriber.
 */
package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for checkAdgateOffers; results arrive through onNext, not completion.
 */
final class NoOpAdgateAction implements Action0 {
   public static final NoOpAdgateAction instance = new NoOpAdgateAction();

   @Override
   public final void call() {
   }
}
