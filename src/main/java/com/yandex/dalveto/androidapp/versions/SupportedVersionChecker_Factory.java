/*
 * Dagger factory for SupportedVersionChecker that holds providers for the version API requests and
 * the master version handler. Each get asks both providers for an instance and passes them into
 * the checker's constructor.
 */
package com.yandex.dalveto.androidapp.versions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportedVersionChecker_Factory implements Factory<SupportedVersionChecker> {

    private final Provider<PlatformVersionApiRequests> platformVersionApiRequestsProvider;
    private final Provider<MasterVersionHandler> masterVersionHandlerProvider;

    public SupportedVersionChecker_Factory(Provider<PlatformVersionApiRequests> platformVersionApiRequestsProvider, Provider<MasterVersionHandler> masterVersionHandlerProvider) {
        this.platformVersionApiRequestsProvider = platformVersionApiRequestsProvider;
        this.masterVersionHandlerProvider = masterVersionHandlerProvider;
    }

    @Override
    public SupportedVersionChecker get() {
        // Both providers are queried again on every call, so whether checkers share dependencies
        // is decided by the providers themselves.
        return new SupportedVersionChecker(platformVersionApiRequestsProvider.get(), masterVersionHandlerProvider.get());
    }

    /**
     * Each call builds a separate factory around the given providers.
     */
    public static Factory<SupportedVersionChecker> create(Provider<PlatformVersionApiRequests> platformVersionApiRequestsProvider, Provider<MasterVersionHandler> masterVersionHandlerProvider) {
        return new SupportedVersionChecker_Factory(platformVersionApiRequestsProvider, masterVersionHandlerProvider);
    }

}
