/*
 * Dagger factory for MessageThreadItemsTable, which WorkerRepositoryModule builds from a
 * SupportSQLiteOpenHelper. It is the same table type that the message thread items repository
 * factory in this package takes as its input.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Keeps no table itself. Every get() reads the SupportSQLiteOpenHelper provider and asks the module for a table.
 */
public final class WorkerRepositoryModule_ProvideMessageThreadItemsTableFactory implements Factory<MessageThreadItemsTable> {
  private final Provider<SupportSQLiteOpenHelper> sqliteOpenHelperProvider;

  public WorkerRepositoryModule_ProvideMessageThreadItemsTableFactory(
      Provider<SupportSQLiteOpenHelper> sqliteOpenHelperProvider) {
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
  }

  @Override
  public MessageThreadItemsTable get() {
    return provideMessageThreadItemsTable(sqliteOpenHelperProvider.get());
  }

  public static WorkerRepositoryModule_ProvideMessageThreadItemsTableFactory create(
      Provider<SupportSQLiteOpenHelper> sqliteOpenHelperProvider) {
    return new WorkerRepositoryModule_ProvideMessageThreadItemsTableFactory(sqliteOpenHelperProvider);
  }

  /**
   * get() calls this with the helper from the provider. A null from the module ends in a
   * NullPointerException, so injected code never receives a null table.
   */
  public static MessageThreadItemsTable provideMessageThreadItemsTable(SupportSQLiteOpenHelper dbHelper) {
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideMessageThreadItemsTable(dbHelper));
  }
}
