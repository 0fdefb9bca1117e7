/*
 * Action0 whose call is empty; being stateless, one static instance is reused by every caller.
 */
package com.jalratix.app.earn;

import rx.functions.Action0;

/**
 * Completion handler for loadTapjoyOffers; nothing happens once the chain completes.
 */
final class NoOpTapjoyAction implements Action0 {
   public static final NoOpTapjoyAction instance = new NoOpTapjoyAction();

   @Override
   public final void call() {
   }
}
