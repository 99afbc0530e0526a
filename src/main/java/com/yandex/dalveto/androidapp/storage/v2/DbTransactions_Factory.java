package com.yandex.dalveto.androidapp.storage.v2;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DbTransactions. Each get() constructs a new instance around the SupportSQLiteOpenHelper the
 * provider supplies. Nothing is cached here.
 */
public final class DbTransactions_Factory implements Factory {
    private final Provider dbHelperProvider;

    public DbTransactions_Factory(Provider dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static DbTransactions_Factory create(Provider dbHelperProvider) {
        return new DbTransactions_Factory(dbHelperProvider);
    }

    public static DbTransactions newInstance(SupportSQLiteOpenHelper dbHelper) {
        return new DbTransactions(dbHelper);
    }

    @Override
    public DbTransactions get() {
        return newInstance((SupportSQLiteOpenHelper) this.dbHelperProvider.get());
    }
}
