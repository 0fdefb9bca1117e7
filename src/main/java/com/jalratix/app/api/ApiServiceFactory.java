/*
 * Dagger factory that supplies ApiService by calling ApiClientFactory.createService with a Context
 * from its provider. Every get() builds a new OkHttp client and a new Retrofit service. A null
 * result becomes a NullPointerException with a message.
 */
package com.jalratix.app.api;

import android.content.Context;

public final class ApiServiceFactory implements dagger.internal.Factory {
    private final ApiClientFactory module;
    private final javax.inject.Provider<Context> contextProvider;

    public ApiServiceFactory(
            ApiClientFactory module,
            javax.inject.Provider<Context> contextProvider
    ) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<ApiService> create(
            ApiClientFactory module,
            javax.inject.Provider<Context> contextProvider
    ) {
        return new ApiServiceFactory(module, contextProvider);
    }

    /**
     * The call to the package-private createService compiles because this class shares its
     * package.
     */
    public ApiService provideApiService() {
        return dagger.internal.Preconditions.checkNotNull(
                module.createService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideApiService();
    }
}
