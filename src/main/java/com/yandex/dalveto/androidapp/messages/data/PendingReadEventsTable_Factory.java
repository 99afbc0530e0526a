/*
 * Dagger factory that builds a PendingReadEventsTable from two providers, one for the
 * SupportSQLiteOpenHelper and one for the MessageThreadsTable. On every get() call it takes a
 * value from each provider and passes both to newInstance. newInstance can call the
 * package-private constructor because this factory is in the same package. create only wraps the
 * two providers in a new factory.
 */
package com.yandex.dalveto.androidapp.messages.data;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingReadEventsTable_Factory implements Factory<PendingReadEventsTable> {
  private final Provider<SupportSQLiteOpenHelper> dbHelperProvider;

  private final Provider<MessageThreadsTable> messageThreadsTableProvider;

  public PendingReadEventsTable_Factory(Provider<SupportSQLiteOpenHelper> dbHelperProvider,
      Provider<MessageThreadsTable> messageThreadsTableProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.messageThreadsTableProvider = messageThreadsTableProvider;
  }

  public static PendingReadEventsTable_Factory create(Provider<SupportSQLiteOpenHelper> dbHelperProvider,
      Provider<MessageThreadsTable> messageThreadsTableProvider) {
    return new PendingReadEventsTable_Factory(dbHelperProvider, messageThreadsTableProvider);
  }

  public static PendingReadEventsTable newInstance(SupportSQLiteOpenHelper dbHelper,
      MessageThreadsTable messageThreadsTable) {
    return new PendingReadEventsTable(dbHelper, messageThreadsTable);
  }

  @Override
  public PendingReadEventsTable get() {
    return newInstance(dbHelperProvider.get(), messageThreadsTableProvider.get());
  }
}
