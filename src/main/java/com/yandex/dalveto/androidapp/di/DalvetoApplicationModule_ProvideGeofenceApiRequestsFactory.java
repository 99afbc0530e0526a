package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.MobileServicesChecker;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceApiRequests;

import i.c.e_2;
import i.c.j_2;

import k.a.a;

/**
 * MobileServicesChecker is resolved on each get(). The module then picks the Google, Huawei or
 * stub implementation from it, so the choice is made again per call rather than fixed when the
 * factory is created.
 */
public final class DalvetoApplicationModule_ProvideGeofenceApiRequestsFactory implements e_2<GeofenceApiRequests> {
    private final DalvetoApplicationModule module;

    private final a<MobileServicesChecker> mobileServicesCheckerProvider;

    public DalvetoApplicationModule_ProvideGeofenceApiRequestsFactory(DalvetoApplicationModule module,
            a<MobileServicesChecker> mobileServicesCheckerProvider) {
        this.module = module;
        this.mobileServicesCheckerProvider = mobileServicesCheckerProvider;
    }

    @Override
    public GeofenceApiRequests get() {
        return provideGeofenceApiRequests(module, mobileServicesCheckerProvider.get());
    }

    public static DalvetoApplicationModule_ProvideGeofenceApiRequestsFactory create(DalvetoApplicationModule module,
            a<MobileServicesChecker> mobileServicesCheckerProvider) {
        return new DalvetoApplicationModule_ProvideGeofenceApiRequestsFactory(module, mobileServicesCheckerProvider);
    }

    /**
     * Static form for callers that already hold a MobileServicesChecker.
     */
    public static GeofenceApiRequests provideGeofenceApiRequests(DalvetoApplicationModule instance,
            MobileServicesChecker mobileServicesChecker) {
        GeofenceApiRequests requests = instance.provideGeofenceApiRequests(mobileServicesChecker);
        j_2.e(requests);
        return requests;
    }
}
