/*
 * Sets the single network notifications repository field of a NotificationTransportsModelImpl
 * through Dagger's MembersInjector contract. The injector holds the provider from construction. On
 * each injectMembers call it fetches one value and assigns it through the static setter.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport;

import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationTransportsModelImpl_MembersInjector implements MembersInjector<NotificationTransportsModelImpl> {
    private final Provider<NetworkNotificationsRepository> networkNotificationsRepositoryProvider;

    public NotificationTransportsModelImpl_MembersInjector(
            Provider<NetworkNotificationsRepository> networkNotificationsRepositoryProvider
    ) {
        this.networkNotificationsRepositoryProvider = networkNotificationsRepositoryProvider;
    }

    public static MembersInjector<NotificationTransportsModelImpl> create(
            Provider<NetworkNotificationsRepository> networkNotificationsRepositoryProvider
    ) {
        // A new injector is built per call around the given provider.
        return new NotificationTransportsModelImpl_MembersInjector(networkNotificationsRepositoryProvider);
    }

    public static void injectNetworkNotificationsRepository(
            NotificationTransportsModelImpl instance,
            NetworkNotificationsRepository networkNotificationsRepository
    ) {
        instance.networkNotificationsRepository = networkNotificationsRepository;
    }

    @Override
    public void injectMembers(NotificationTransportsModelImpl instance) {
        // The provider is queried on every injection rather than once at construction, so each
        // injected model gets whatever the provider returns at that moment.
        injectNetworkNotificationsRepository(instance, networkNotificationsRepositoryProvider.get());
    }

}
