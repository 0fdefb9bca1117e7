package com.jalratix.app.api;

import android.content.Context;

/**
 * Supplies an ApiService from ApiClientFactory, using the context from contextProvider.
 */
public final class ApiServiceFactory implements a.a.b_2 {
    private final ApiClientFactory module;
    private final javax.a.a_2<Context> contextProvider;

    public ApiServiceFactory(
            ApiClientFactory module,
            javax.a.a_2<Context> contextProvider
    ) {
        // Asserts run only with assertions enabled; otherwise a null argument is stored and fails
        // on first use.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.b_2<ApiService> create(
            ApiClientFactory module,
            javax.a.a_2<Context> contextProvider
    ) {
        return new ApiServiceFactory(module, contextProvider);
    }

    public ApiService provideApiService() {
        // Each call builds a new service and client through createService.
        return a.a.d_2.a(
                module.createService(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provideApiService();
    }
}
