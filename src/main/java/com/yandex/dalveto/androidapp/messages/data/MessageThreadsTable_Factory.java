/*
 * Supplies MessageThreadsTable instances for dependency injection, each wrapping the
 * SupportSQLiteOpenHelper that the stored provider returns when get is called; newInstance builds
 * one straight from a helper.
 */
package com.yandex.dalveto.androidapp.messages.data;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageThreadsTable_Factory implements Factory<MessageThreadsTable> {
    private final Provider<SupportSQLiteOpenHelper> dbHelperProvider;

    public MessageThreadsTable_Factory(Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static MessageThreadsTable_Factory create(Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
        return new MessageThreadsTable_Factory(dbHelperProvider);
    }

    public static MessageThreadsTable newInstance(SupportSQLiteOpenHelper databaseHelper) {
        return new MessageThreadsTable(databaseHelper);
    }

    @Override
    public MessageThreadsTable get() {
        // The helper is fetched when a table is built, not when the factory is created.
        return newInstance(this.dbHelperProvider.get());
    }
}
