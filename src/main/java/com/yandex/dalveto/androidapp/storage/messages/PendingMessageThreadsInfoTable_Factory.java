package com.yandex.dalveto.androidapp.storage.messages;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.a.a_2;

/**
 * Each get() builds a fresh table from whatever dbHelperProvider yields at that call. create only
 * stores the provider and does not call it.
 */
public final class PendingMessageThreadsInfoTable_Factory
    implements b_2<PendingMessageThreadsInfoTable> {
  private final a_2<WorkerDBHelper> dbHelperProvider;

  public PendingMessageThreadsInfoTable_Factory(a_2<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public PendingMessageThreadsInfoTable get() {
    return new PendingMessageThreadsInfoTable(dbHelperProvider.get());
  }

  public static b_2<PendingMessageThreadsInfoTable> create(
      a_2<WorkerDBHelper> dbHelperProvider) {
    return new PendingMessageThreadsInfoTable_Factory(dbHelperProvider);
  }

  /**
   * Builds the table straight from a given helper, without going through any provider.
   */
  public static PendingMessageThreadsInfoTable newPendingMessageThreadsInfoTable(
      WorkerDBHelper dbHelper) {
    return new PendingMessageThreadsInfoTable(dbHelper);
  }
}
