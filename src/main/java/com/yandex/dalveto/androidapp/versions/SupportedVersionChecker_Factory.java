package com.yandex.dalveto.androidapp.versions;

import b.a.b_2;

import javax.a.a_2;

public final class SupportedVersionChecker_Factory implements b_2<SupportedVersionChecker> {

    private final a_2<PlatformVersionApiRequests> platformVersionApiRequestsProvider;
    private final a_2<MasterVersionHandler> masterVersionHandlerProvider;

    public SupportedVersionChecker_Factory(a_2<PlatformVersionApiRequests> platformVersionApiRequestsProvider, a_2<MasterVersionHandler> masterVersionHandlerProvider) {
        this.platformVersionApiRequestsProvider = platformVersionApiRequestsProvider;
        this.masterVersionHandlerProvider = masterVersionHandlerProvider;
    }

    @Override
    public SupportedVersionChecker get() {
        // Each call pulls both dependencies from their providers and builds a new checker. Whether
        // the dependencies are shared depends on the providers.
        return new SupportedVersionChecker(platformVersionApiRequestsProvider.get(), masterVersionHandlerProvider.get());
    }

    /**
     * This factory holds providers, so create() returns a new factory each time instead of a
     * shared instance.
     */
    public static b_2<SupportedVersionChecker> create(a_2<PlatformVersionApiRequests> platformVersionApiRequestsProvider, a_2<MasterVersionHandler> masterVersionHandlerProvider) {
        return new SupportedVersionChecker_Factory(platformVersionApiRequestsProvider, masterVersionHandlerProvider);
    }

}
