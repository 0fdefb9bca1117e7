/*
 * Offer wall close listener that does nothing; openAdgateOffers passes its single shared instance.
 */
package com.jalratix.app.earn;

final class NoOpAdgateCloseListener implements com.ixtevel.sdk.classes.AdGateMedia.OnOfferWallClosed {
   public static final NoOpAdgateCloseListener instance = new NoOpAdgateCloseListener();

   @Override
   public final void onOfferWallClosed() {
   }
}
