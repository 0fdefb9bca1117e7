package com.jalratix.app.invite;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.util.EventBus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDialogMembersInjector implements MembersInjector<ProfileDialog> {

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<Picasso> picassoProvider;

    private final Provider<EventBus> userSessionProvider;

    /**
     * Parameter order is userSession, picasso, apiService. create() passes them on in that same
     * order.
     */
    public ProfileDialogMembersInjector(Provider<EventBus> provider, Provider<Picasso> provider2, Provider<ApiService> provider3) {
        // These checks run only with assertions enabled. Otherwise a null provider is kept and
        // fails at injection time.
        assert provider != null;
        this.userSessionProvider = provider;
        assert provider2 != null;
        this.picassoProvider = provider2;
        assert provider3 != null;
        this.apiServiceProvider = provider3;
    }

    public static MembersInjector<ProfileDialog> create(Provider<EventBus> provider, Provider<Picasso> provider2, Provider<ApiService> provider3) {
        return new ProfileDialogMembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(ProfileDialog instance) {
        injectFields(instance);
    }

    /**
     * Every call asks each provider again. A null dialog throws NullPointerException.
     */
    public void injectFields(ProfileDialog instance) {
        if (instance != null) {
            instance.userSession = this.userSessionProvider.get();
            instance.picasso = this.picassoProvider.get();
            instance.apiService = this.apiServiceProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
