/*
 * Wraps the module's provideGeofenceApiRequests as a Factory. Each get() obtains a
 * MobileServicesChecker from its Provider and hands it, with the module, to the static helper. The
 * helper runs the module's service-type switch and rejects null.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.MobileServicesChecker;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceApiRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalvetoApplicationModule_ProvideGeofenceApiRequestsFactory implements Factory<GeofenceApiRequests> {
    private final DalvetoApplicationModule module;

    private final Provider<MobileServicesChecker> mobileServicesCheckerProvider;

    public DalvetoApplicationModule_ProvideGeofenceApiRequestsFactory(DalvetoApplicationModule module,
            Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
        this.module = module;
        this.mobileServicesCheckerProvider = mobileServicesCheckerProvider;
    }

    @Override
    public GeofenceApiRequests get() {
        // The checker is consulted on every call, so on a GOOGLE or HUAWEI device each call
        // creates a new client-backed implementation, while other types get the same stub
        // instance.
        return provideGeofenceApiRequests(module, mobileServicesCheckerProvider.get());
    }

    public static DalvetoApplicationModule_ProvideGeofenceApiRequestsFactory create(DalvetoApplicationModule module,
            Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
        return new DalvetoApplicationModule_ProvideGeofenceApiRequestsFactory(module, mobileServicesCheckerProvider);
    }

    public static GeofenceApiRequests provideGeofenceApiRequests(DalvetoApplicationModule instance,
            MobileServicesChecker mobileServicesChecker) {
        GeofenceApiRequests requests = instance.provideGeofenceApiRequests(mobileServicesChecker);
        // A null result fails here with NullPointerException instead of reaching the geofencing
        // code.
        Preconditions.checkNotNullFromProvides(requests);
        return requests;
    }
}
