package com.jalratix.app.transactions;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

/**
 * Fills the four public fields of TransactionsActivity from their providers.
 */
public final class TransactionsActivityMembersInjector implements dagger.MembersInjector<TransactionsActivity> {
    private final javax.inject.Provider<AppnextAdLoader> repositoryProvider;

    private final javax.inject.Provider<ApiService> apiServiceProvider;
    private final javax.inject.Provider<EventBus> settingsStoreProvider;
    private final javax.inject.Provider<UserManager> dataStoreProvider;

    /**
     * Parameter order is repository, apiService, settingsStore, dataStore. create passes them on
     * in that same order.
     */
    public TransactionsActivityMembersInjector(javax.inject.Provider<AppnextAdLoader> repository, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<EventBus> settingsStore, javax.inject.Provider<UserManager> dataStore) {
        // These asserts run only with assertions enabled. Otherwise a null provider fails later,
        // inside injectActivity.
        assert repository != null;

        this.repositoryProvider = repository;

        assert apiService != null;

        this.apiServiceProvider = apiService;

        assert settingsStore != null;

        this.settingsStoreProvider = settingsStore;

        assert dataStore != null;

        this.dataStoreProvider = dataStore;
    }

    public static dagger.MembersInjector<TransactionsActivity> create(javax.inject.Provider<AppnextAdLoader> repository, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<EventBus> settingsStore, javax.inject.Provider<UserManager> dataStore) {
        return new TransactionsActivityMembersInjector(repository, apiService, settingsStore, dataStore);
    }

    /**
     * Rejects a null activity. Otherwise it asks each provider once per call and assigns the
     * results in field order.
     */
    public void injectActivity(TransactionsActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.repository = this.repositoryProvider.get();
            activity.apiService = this.apiServiceProvider.get();
            activity.settingsStore = this.settingsStoreProvider.get();
            activity.dataStore = this.dataStoreProvider.get();

        }
    }

    @Override
    public void injectMembers(TransactionsActivity activity) {
        this.injectActivity(activity);
    }

}
