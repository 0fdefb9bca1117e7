/*
 * Result callback that casts the received result to Status and logs its status message at debug
 * level. It is used for the sign-out call in LoginActivity; a result that is not a Status would
 * fail the cast.
 */
package com.jalratix.app.login;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class SignOutCallback<R extends Result> implements ResultCallback<R> {

    @Override
    public void onResult(R r) {
        onSignOutResult((Status) r);
    }

    public final void onSignOutResult(Status status) {
        timber.log.Timber.d("Signing out" + status.getStatusMessage());
    }

}
