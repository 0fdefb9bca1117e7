package com.jalratix.app.transactions;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.invite.OfferwallState;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;

/**
 * Fills the four public fields of TransactionsActivity from their providers.
 */
public final class TransactionsActivityMembersInjector implements a.a_2<TransactionsActivity> {
    private final javax.a.a_2<AppnextAdLoader> repositoryProvider;

    private final javax.a.a_2<ApiService> apiServiceProvider;
    private final javax.a.a_2<EventBus> settingsStoreProvider;
    private final javax.a.a_2<OfferwallState> dataStoreProvider;

    /**
     * Parameter order is repository, apiService, settingsStore, dataStore. create passes them on
     * in that same order.
     */
    public TransactionsActivityMembersInjector(javax.a.a_2<AppnextAdLoader> repository, javax.a.a_2<ApiService> apiService, javax.a.a_2<EventBus> settingsStore, javax.a.a_2<OfferwallState> dataStore) {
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

    public static a.a_2<TransactionsActivity> create(javax.a.a_2<AppnextAdLoader> repository, javax.a.a_2<ApiService> apiService, javax.a.a_2<EventBus> settingsStore, javax.a.a_2<OfferwallState> dataStore) {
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
            activity.repository = this.repositoryProvider.b();
            activity.apiService = this.apiServiceProvider.b();
            activity.settingsStore = this.settingsStoreProvider.b();
            activity.dataStore = this.dataStoreProvider.b();

        }
    }

    @Override
    public void injectMembers(TransactionsActivity activity) {
        this.injectActivity(activity);
    }

}
