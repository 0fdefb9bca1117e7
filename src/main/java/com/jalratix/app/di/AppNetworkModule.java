/*
 * Builds the Google sign-in options and the GoogleApiClient that carries them. The component
 * caches both and passes the cached options into provideGoogleApiClient, so the client and any
 * other reader of the options see the same instance.
 */
package com.jalratix.app.di;

import android.content.Context;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Sign-in bindings: the options ask for the e-mail, an ID token and a server auth code, which
 * LoginActivity reads from the signed-in account.
 */
public class AppNetworkModule {
  /**
   * One server client id serves both the ID token request and the server auth code request.
   */
  private static final String SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID";

  public GoogleSignInOptions provideGoogleSignInOptions(Context context) {
    return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestIdToken(SERVER_CLIENT_ID)
        .requestServerAuthCode(SERVER_CLIENT_ID)
        .build();
  }

  public GoogleApiClient provideGoogleApiClient(Context context, GoogleSignInOptions options) {
    // build only constructs the client; it does not connect it.
    return new GoogleApiClient.Builder(context)
        .addApi(Auth.GOOGLE_SIGN_IN_API, options)
        .build();
  }
}
