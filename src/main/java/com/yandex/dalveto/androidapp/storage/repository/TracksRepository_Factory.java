/*
 * Dagger factory that turns a TracksTable provider into TracksRepository instances, one new
 * repository per get() call.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import com.yandex.dalveto.androidapp.storage.tracks.TracksTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TracksRepository_Factory implements Factory {
    private final Provider tracksTableProvider;

    public TracksRepository_Factory(Provider tracksTableProvider) {
        this.tracksTableProvider = tracksTableProvider;
    }

    public static TracksRepository_Factory create(Provider tracksTableProvider) {
        return new TracksRepository_Factory(tracksTableProvider);
    }

    public static TracksRepository newInstance(TracksTable tracksTable) {
        return new TracksRepository(tracksTable);
    }

    @Override
    public TracksRepository get() {
        // The table is fetched from the provider on every call. The raw Provider type means this
        // cast is checked only at run time.
        return newInstance((TracksTable) this.tracksTableProvider.get());
    }
}
