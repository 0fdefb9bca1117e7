/*
 * Supplies Dagger with a GoogleApiClient by asking AppNetworkModule to build one from a Context
 * and a GoogleSignInOptions, both taken from their providers at the moment get is called. This
 * class does no construction itself; it only passes the inputs in and rejects a null result.
 */
package com.jalratix.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Provider;

public final class GoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final AppNetworkModule module;
  private final Provider<Context> contextProvider;
  private final Provider<GoogleSignInOptions> optionsProvider;

  public GoogleApiClientFactory(AppNetworkModule module, Provider<Context> contextProvider,
      Provider<GoogleSignInOptions> optionsProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null argument is stored
    // without complaint.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public GoogleApiClient get() {
    // Each call asks the module for a client again; a null return throws NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(
        module.provideGoogleApiClient(contextProvider.get(), optionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiClient> create(AppNetworkModule module,
      Provider<Context> contextProvider, Provider<GoogleSignInOptions> optionsProvider) {
    return new GoogleApiClientFactory(module, contextProvider, optionsProvider);
  }
}
