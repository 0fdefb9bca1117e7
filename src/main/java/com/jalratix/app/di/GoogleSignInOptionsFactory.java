/*
 * Supplies Dagger with GoogleSignInOptions by passing the Context from its provider to
 * AppNetworkModule.provideGoogleSignInOptions on every get call. A null result throws
 * NullPointerException instead of being injected, and create just forwards to the constructor.
 */
package com.jalratix.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import javax.inject.Provider;

public final class GoogleSignInOptionsFactory implements Factory<GoogleSignInOptions> {
  private final AppNetworkModule module;
  private final Provider<Context> contextProvider;

  public GoogleSignInOptionsFactory(AppNetworkModule module, Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInOptions get() {
    return Preconditions.checkNotNull(
        module.provideGoogleSignInOptions(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleSignInOptions> create(AppNetworkModule module,
      Provider<Context> contextProvider) {
    return new GoogleSignInOptionsFactory(module, contextProvider);
  }
}
