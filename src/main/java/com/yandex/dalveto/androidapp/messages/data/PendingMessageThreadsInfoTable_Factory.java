/*
 * Dagger factory that builds a PendingMessageThreadsInfoTable from a provided
 * SupportSQLiteOpenHelper. get() takes a helper from the provider on each call and passes it to
 * newInstance. newInstance can reach the package-private constructor because this factory is in
 * the same package.
 */
package com.yandex.dalveto.androidapp.messages.data;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingMessageThreadsInfoTable_Factory implements Factory<PendingMessageThreadsInfoTable> {
  private final Provider<SupportSQLiteOpenHelper> dbHelperProvider;

  public PendingMessageThreadsInfoTable_Factory(Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static PendingMessageThreadsInfoTable_Factory create(
      Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
    return new PendingMessageThreadsInfoTable_Factory(dbHelperProvider);
  }

  public static PendingMessageThreadsInfoTable newInstance(SupportSQLiteOpenHelper dbHelper) {
    return new PendingMessageThreadsInfoTable(dbHelper);
  }

  @Override
  public PendingMessageThreadsInfoTable get() {
    return newInstance(dbHelperProvider.get());
  }
}
