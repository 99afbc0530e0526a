package com.yandex.dalveto.androidapp.storage.tracks;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for TracksTable. Each get() constructs a new table object around the provider's
 * SupportSQLiteOpenHelper, and no instance is cached here.
 */
public final class TracksTable_Factory implements Factory {
    private final Provider dbHelperProvider;

    public TracksTable_Factory(Provider dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static TracksTable_Factory create(Provider dbHelperProvider) {
        return new TracksTable_Factory(dbHelperProvider);
    }

    public static TracksTable newInstance(SupportSQLiteOpenHelper dbHelper) {
        return new TracksTable(dbHelper);
    }

    @Override
    public TracksTable get() {
        return newInstance((SupportSQLiteOpenHelper) this.dbHelperProvider.get());
    }
}
