/*
 * Builds PendingAttachmentsTable instances for dependency injection. get asks the stored provider
 * for a database helper and passes it to newInstance, which constructs a new table on each call.
 * create only wraps a provider and builds nothing.
 */
package com.yandex.dalveto.androidapp.storage;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingAttachmentsTable_Factory implements Factory<PendingAttachmentsTable> {
  private final Provider<SupportSQLiteOpenHelper> dbHelperProvider;

  public PendingAttachmentsTable_Factory(Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public PendingAttachmentsTable get() {
    return newInstance(dbHelperProvider.get());
  }

  public static PendingAttachmentsTable_Factory create(Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
    return new PendingAttachmentsTable_Factory(dbHelperProvider);
  }

  public static PendingAttachmentsTable newInstance(SupportSQLiteOpenHelper dbHelper) {
    return new PendingAttachmentsTable(dbHelper);
  }
}
