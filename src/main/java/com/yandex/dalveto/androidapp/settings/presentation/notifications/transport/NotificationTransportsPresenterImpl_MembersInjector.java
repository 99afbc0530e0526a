/*
 * Assigns three fields of a NotificationTransportsPresenterImpl, following Dagger's
 * MembersInjector contract: the geo-notification interactor, the experiments interactor and the
 * user manager. The three providers are stored at construction, in the same order that the
 * constructor and create take them. injectMembers pulls one value from each provider per call and
 * passes it to the matching static setter in that order. The static setters can also be called
 * alone with values already in hand.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationTransportsPresenterImpl_MembersInjector implements MembersInjector<NotificationTransportsPresenterImpl> {
    private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;
    private final Provider<ExperimentsInteractor> experimentsInteractorProvider;
    private final Provider<UserManager> userManagerProvider;

    public NotificationTransportsPresenterImpl_MembersInjector(
            Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
            Provider<ExperimentsInteractor> experimentsInteractorProvider,
            Provider<UserManager> userManagerProvider
    ) {
        this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<NotificationTransportsPresenterImpl> create(
            Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
            Provider<ExperimentsInteractor> experimentsInteractorProvider,
            Provider<UserManager> userManagerProvider
    ) {
        // Arguments are passed in constructor order; because the three Provider type parameters
        // differ, a swapped pair fails to compile.
        return new NotificationTransportsPresenterImpl_MembersInjector(
                geoNotificationsInteractorProvider, experimentsInteractorProvider, userManagerProvider);
    }

    public static void injectGeoNotificationsInteractor(
            NotificationTransportsPresenterImpl instance,
            GeoNotificationsInteractor geoNotificationsInteractor
    ) {
        instance.geoNotificationsInteractor = geoNotificationsInteractor;
    }

    public static void injectExperimentsInteractor(
            NotificationTransportsPresenterImpl instance,
            ExperimentsInteractor experimentsInteractor
    ) {
        instance.experimentsInteractor = experimentsInteractor;
    }

    public static void injectUserManager(NotificationTransportsPresenterImpl instance,
            UserManager userManager) {
        // Assigns without checks, so the presenter's userManager field must be visible from this
        // package.
        instance.userManager = userManager;
    }

    @Override
    public void injectMembers(NotificationTransportsPresenterImpl instance) {
        // A provider that throws stops the sequence and leaves the fields after it unassigned. The
        // order here (geo interactor, experiments, user manager) therefore decides what is already
        // set when a failure happens.
        injectGeoNotificationsInteractor(instance,
                geoNotificationsInteractorProvider.get());
        injectExperimentsInteractor(instance, experimentsInteractorProvider.get());
        injectUserManager(instance, userManagerProvider.get());
    }

}
