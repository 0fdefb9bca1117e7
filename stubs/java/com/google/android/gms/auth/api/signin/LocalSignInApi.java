// Stand-in for Google sign-in: no Google account service here. The sign-in intent asks an account
// chooser (ACTION_SIGN_IN) for an account; the chooser returns it as the EXTRA_* extras. The last
// signed-in account is kept in the app's SharedPreferences for silent sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class LocalSignInApi implements GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_SERVER_AUTH_CODE = "serverAuthCode";
    public static final String EXTRA_PHOTO_URL = "photoUrl";
    // What the client's options ask the chooser for.
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_ID_TOKEN_CLIENT_ID = "idTokenClientId";
    public static final String EXTRA_SERVER_AUTH_CODE_CLIENT_ID = "serverAuthCodeClientId";
    private static final int SIGN_IN_REQUIRED = 4;
    private static final int SIGN_IN_FAILED = 12500;
    private static final String[] KEYS = {EXTRA_ID, EXTRA_EMAIL, EXTRA_DISPLAY_NAME, EXTRA_ID_TOKEN,
            EXTRA_SERVER_AUTH_CODE, EXTRA_PHOTO_URL};

    private Context context;

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        context = client.getContext();
        Intent intent = new Intent(ACTION_SIGN_IN);
        GoogleSignInOptions options = (GoogleSignInOptions) client.getApiOptions(Auth.GOOGLE_SIGN_IN_API);
        if (options != null) {
            intent.putExtra(EXTRA_REQUEST_EMAIL, options.email);
            intent.putExtra(EXTRA_ID_TOKEN_CLIENT_ID, options.idTokenClientId);
            intent.putExtra(EXTRA_SERVER_AUTH_CODE_CLIENT_ID, options.serverAuthCodeClientId);
        }
        return intent;
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null || (extras.getString(EXTRA_EMAIL) == null && extras.getString(EXTRA_ID) == null)) {
            return new GoogleSignInResult(null, new Status(SIGN_IN_FAILED, "No account in the sign-in result"));
        }
        // The account is kept for silentSignIn only if getSignInIntent ran first on this instance
        // and set context; Play services remembers a completed interactive sign-in for later
        // silent sign-in without that condition.
        if (context != null) {
            SharedPreferences.Editor editor = prefs(context).edit();
            for (String key : KEYS) {
                editor.putString(key, extras.getString(key));
            }
            editor.apply();
        }
        return new GoogleSignInResult(account(extras.getString(EXTRA_ID), extras.getString(EXTRA_EMAIL),
                extras.getString(EXTRA_DISPLAY_NAME), extras.getString(EXTRA_ID_TOKEN),
                extras.getString(EXTRA_SERVER_AUTH_CODE), extras.getString(EXTRA_PHOTO_URL)), new Status(0));
    }

    @Override
    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        SharedPreferences prefs = prefs(client.getContext());
        if (prefs.getString(EXTRA_EMAIL, null) == null && prefs.getString(EXTRA_ID, null) == null) {
            // As with a real account service, a failed silent sign-in is not known at once.
            return new Settled<>(new GoogleSignInResult(null, new Status(SIGN_IN_REQUIRED, "Sign-in required")), false);
        }
        String[] values = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            values[i] = prefs.getString(KEYS[i], null);
        }
        return new Settled<>(new GoogleSignInResult(account(values[0], values[1], values[2], values[3], values[4],
                values[5]), new Status(0)), true);
    }

    @Override
    public PendingResult<Status> signOut(GoogleApiClient client) {
        prefs(client.getContext()).edit().clear().apply();
        return new Settled<>(new Status(0), true);
    }

    @Override
    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return signOut(client);
    }

    private static GoogleSignInAccount account(String id, String email, String displayName, String idToken,
                                               String serverAuthCode, String photoUrl) {
        return new GoogleSignInAccount(id, email, displayName, idToken, serverAuthCode,
                photoUrl == null ? null : Uri.parse(photoUrl));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    private static final class Settled<R extends Result> extends OptionalPendingResult<R> {
        private final R result;
        private final boolean done;

        Settled(R result, boolean done) {
            this.result = result;
            this.done = done;
        }

        @Override
        public boolean isDone() {
            return done;
        }

        @Override
        public R get() {
            // Returns the result even while isDone() is false, unlike Play services, whose get()
            // throws when the result is not yet available.
            return result;
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback) {
            if (done) {
                callback.onResult(result);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
            }
        }
    }
}
