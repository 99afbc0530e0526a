/*
 * Assigns the two injected fields of a NotificationGeoPushFragment, following Dagger's
 * MembersInjector contract. An injector keeps one Provider per dependency from construction. Each
 * injectMembers call asks both providers for a value and passes it to the matching static setter,
 * the interactor first and then the formatter. The static setters also work alone, taking a ready
 * value instead of a provider.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationGeoPushFragment_MembersInjector implements MembersInjector<NotificationGeoPushFragment> {
    private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;
    private final Provider<MoneyFormatter> moneyFormatterProvider;

    public NotificationGeoPushFragment_MembersInjector(
            Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
            Provider<MoneyFormatter> moneyFormatterProvider
    ) {
        this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    /**
     * Builds a new injector on each call; nothing is cached here.
     */
    public static MembersInjector<NotificationGeoPushFragment> create(
            Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
            Provider<MoneyFormatter> moneyFormatterProvider
    ) {
        return new NotificationGeoPushFragment_MembersInjector(geoNotificationsInteractorProvider, moneyFormatterProvider);
    }

    public static void injectGeoNotificationsInteractor(
            NotificationGeoPushFragment instance,
            GeoNotificationsInteractor geoNotificationsInteractor
    ) {
        // A direct field write like this needs the target field to be non-private and reachable
        // from this package.
        instance.geoNotificationsInteractor = geoNotificationsInteractor;
    }

    public static void injectMoneyFormatter(NotificationGeoPushFragment instance,
            MoneyFormatter moneyFormatter) {
        instance.moneyFormatter = moneyFormatter;
    }

    @Override
    public void injectMembers(NotificationGeoPushFragment instance) {
        // Values come from Provider.get at injection time, so the provider's own scoping decides
        // whether repeated injections receive the same object.
        injectGeoNotificationsInteractor(instance,
                geoNotificationsInteractorProvider.get());
        injectMoneyFormatter(instance, moneyFormatterProvider.get());
    }

}
