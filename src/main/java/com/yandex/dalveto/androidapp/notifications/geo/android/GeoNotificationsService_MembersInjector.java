/*
 * A Dagger member injector that fills GeoNotificationsService.interactor from a provider.
 * injectMembers asks the provider on each call and writes the public field directly, without the
 * setter.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoNotificationsService_MembersInjector implements MembersInjector<GeoNotificationsService> {
    private final Provider<GeoNotificationsInteractor> interactorProvider;
    
    public GeoNotificationsService_MembersInjector(Provider<GeoNotificationsInteractor> provider) {
        interactorProvider = provider;
    }
    
    /**
     * Wraps the provider so Dagger can inject services through the MembersInjector interface.
     */
    public static MembersInjector<GeoNotificationsService> create(Provider<GeoNotificationsInteractor> provider) { return new GeoNotificationsService_MembersInjector(provider); }


    /**
     * Plain field assignment; a null argument leaves the service's getter throwing on access.
     */
    public static void injectInteractor(GeoNotificationsService geoNotificationsService, GeoNotificationsInteractor geoNotificationsInteractor) {
        geoNotificationsService.interactor = geoNotificationsInteractor;
    }


    public void injectMembers(GeoNotificationsService geoNotificationsService) {
        injectInteractor(geoNotificationsService, interactorProvider.get());
    }
}
