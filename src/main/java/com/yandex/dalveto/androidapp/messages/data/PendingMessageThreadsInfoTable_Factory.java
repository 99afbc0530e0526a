package com.yandex.dalveto.androidapp.messages.data;

import sqlite.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingMessageThreadsInfoTable_Factory implements Factory<PendingMessageThreadsInfoTable> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public PendingMessageThreadsInfoTable_Factory(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static PendingMessageThreadsInfoTable_Factory create(
      Provider<DatabaseHelper> dbHelperProvider) {
    return new PendingMessageThreadsInfoTable_Factory(dbHelperProvider);
  }

  public static PendingMessageThreadsInfoTable newInstance(DatabaseHelper dbHelper) {
    return new PendingMessageThreadsInfoTable(dbHelper);
  }

  @Override
  public PendingMessageThreadsInfoTable get() {
    return newInstance(dbHelperProvider.get());
  }
}
