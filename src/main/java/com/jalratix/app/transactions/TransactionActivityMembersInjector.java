/*
 * Field injector that takes one ApiService provider and, on each injection, assigns the provider's
 * value to the apiService field of a TransactionActivity. create is a static factory for the
 * constructor, and injectMembers forwards to injectActivity.
 */
package com.jalratix.app.transactions;

import com.jalratix.app.api.ApiService;

public final class TransactionActivityMembersInjector implements dagger.MembersInjector<TransactionActivity> {
    private final javax.inject.Provider<ApiService> apiServiceProvider;

    public TransactionActivityMembersInjector(javax.inject.Provider<ApiService> apiServiceProvider) {
        assert apiServiceProvider != null;

        this.apiServiceProvider = apiServiceProvider;
    }

    public static dagger.MembersInjector<TransactionActivity> create(javax.inject.Provider<ApiService> apiService) {
        return new TransactionActivityMembersInjector(apiService);
    }

    public void injectActivity(TransactionActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A null activity is rejected before the provider is asked, so get() runs once per
            // successful injection.
            activity.apiService = this.apiServiceProvider.get();
        }
    }

    @Override
    public void injectMembers(TransactionActivity activity) {
        this.injectActivity(activity);
    }
}
