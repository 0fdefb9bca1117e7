/*
 * Fills the three public service fields of a ProfileDialog from Dagger providers. The constructor,
 * or create(), keeps one provider per field. injectMembers hands the instance to injectFields,
 * which calls get() on each provider once per injection and writes rxBus, picasso and apiService
 * in that order. A null instance throws NullPointerException before any provider is asked.
 */
package com.jalratix.app.invite;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.util.EventBus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDialogMembersInjector implements MembersInjector<ProfileDialog> {

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<Picasso> picassoProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Parameter order is rxBus, picasso, apiService. create() passes them on in that same
     * order.
     */
    public ProfileDialogMembersInjector(Provider<EventBus> eventBusProvider, Provider<Picasso> picassoProvider, Provider<ApiService> apiServiceProvider) {
        // These are plain Java assert statements, so they check for null providers only when the
        // JVM runs with assertions enabled.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<ProfileDialog> create(Provider<EventBus> eventBusProvider, Provider<Picasso> picassoProvider, Provider<ApiService> apiServiceProvider) {
        return new ProfileDialogMembersInjector(eventBusProvider, picassoProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(ProfileDialog instance) {
        injectFields(instance);
    }

    public void injectFields(ProfileDialog instance) {
        if (instance != null) {
            // Whether get() returns a new object or a shared one depends on how the provider is
            // bound in the component.
            instance.rxBus = this.eventBusProvider.get();
            instance.picasso = this.picassoProvider.get();
            instance.apiService = this.apiServiceProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
