/*
 * Fills the experiments and geo-notification interactor fields of a
 * NotificationGeoPushPresenterImpl through Dagger's MembersInjector contract. The constructor
 * captures two providers. injectMembers reads each provider once per call and routes the value
 * through the static setter for that field, experiments first. Callers that already hold the
 * values can call the static setters directly and skip the providers.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationGeoPushPresenterImpl_MembersInjector implements MembersInjector<NotificationGeoPushPresenterImpl> {
    private final Provider<ExperimentsInteractor> experimentsInteractorProvider;
    private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

    public NotificationGeoPushPresenterImpl_MembersInjector(
            Provider<ExperimentsInteractor> experimentsInteractorProvider,
            Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider
    ) {
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
    }

    /**
     * Each call returns a fresh injector bound to the given providers.
     */
    public static MembersInjector<NotificationGeoPushPresenterImpl> create(
            Provider<ExperimentsInteractor> experimentsInteractorProvider,
            Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider
    ) {
        return new NotificationGeoPushPresenterImpl_MembersInjector(experimentsInteractorProvider,
                geoNotificationsInteractorProvider);
    }

    public static void injectExperimentsInteractor(
            NotificationGeoPushPresenterImpl instance,
            ExperimentsInteractor experimentsInteractor
    ) {
        // This is a plain assignment with no null check, so a null value is stored as is.
        instance.experimentsInteractor = experimentsInteractor;
    }

    public static void injectGeoNotificationsInteractor(
            NotificationGeoPushPresenterImpl instance,
            GeoNotificationsInteractor geoNotificationsInteractor
    ) {
        instance.geoNotificationsInteractor = geoNotificationsInteractor;
    }

    @Override
    public void injectMembers(NotificationGeoPushPresenterImpl instance) {
        // The fields are only set once injectMembers runs, so the presenter must not read them
        // before injection. If the first provider throws, the second field stays unset.
        injectExperimentsInteractor(instance, experimentsInteractorProvider.get());
        injectGeoNotificationsInteractor(instance,
                geoNotificationsInteractorProvider.get());
    }

}
