package com.yandex.dalveto.androidapp.storage.tracks;

import m2.SqlOpenHelper;

import sf.Factory;

import zg.Provider2;

/**
 * Factory for TracksTable. Each get() constructs a new table object around the provider's
 * SqlOpenHelper, and no instance is cached here.
 */
public final class TracksTable_Factory implements Factory {
    private final Provider2 dbHelperProvider;

    public TracksTable_Factory(Provider2 dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static TracksTable_Factory create(Provider2 dbHelperProvider) {
        return new TracksTable_Factory(dbHelperProvider);
    }

    public static TracksTable newInstance(SqlOpenHelper dbHelper) {
        return new TracksTable(dbHelper);
    }

    @Override
    public TracksTable get() {
        return newInstance((SqlOpenHelper) this.dbHelperProvider.get());
    }
}
