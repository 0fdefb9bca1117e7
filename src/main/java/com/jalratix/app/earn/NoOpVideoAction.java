/*
 * Empty completion action, used as the onCompleted handler of the video-button chain.
 */
package com.jalratix.app.earn;

import rx.functions.Action0;

final class NoOpVideoAction implements Action0 {
   public static final NoOpVideoAction instance = new NoOpVideoAction();

   @Override
   public final void call() {
   }
}
