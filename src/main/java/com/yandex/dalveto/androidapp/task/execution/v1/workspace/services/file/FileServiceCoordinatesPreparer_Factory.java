/*
 * Dagger factory that builds a new FileServiceCoordinatesPreparer on each get() from a
 * GeolocationManager and a RequestIndicationStrategy taken from two providers.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileServiceCoordinatesPreparer_Factory implements Factory {
    /**
     * The providers are raw, so each value is cast in get(); a provider returning another type
     * fails there with ClassCastException.
     */
    private final Provider geolocationManagerProvider;

    private final Provider requestIndicationStrategyProvider;

    public FileServiceCoordinatesPreparer_Factory(
            Provider geolocationManagerProvider,
            Provider requestIndicationStrategyProvider) {
        this.geolocationManagerProvider = geolocationManagerProvider;
        this.requestIndicationStrategyProvider = requestIndicationStrategyProvider;
    }

    @Override
    public FileServiceCoordinatesPreparer get() {
        // Both providers are queried on every call, so a new preparer is built each time.
        return newInstance(
                (GeolocationManager) geolocationManagerProvider.get(),
                (RequestIndicationStrategy) requestIndicationStrategyProvider.get());
    }

    public static FileServiceCoordinatesPreparer_Factory create(
            Provider geolocationManagerProvider,
            Provider requestIndicationStrategyProvider) {
        return new FileServiceCoordinatesPreparer_Factory(geolocationManagerProvider, requestIndicationStrategyProvider);
    }

    /**
     * Direct construction for callers that already hold both dependencies, bypassing the
     * providers.
     */
    public static FileServiceCoordinatesPreparer newInstance(
            GeolocationManager geolocationManager,
            RequestIndicationStrategy requestIndicationStrategy) {
        return new FileServiceCoordinatesPreparer(geolocationManager, requestIndicationStrategy);
    }
}
