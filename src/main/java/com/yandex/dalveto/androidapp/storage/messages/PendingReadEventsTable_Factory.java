package com.yandex.dalveto.androidapp.storage.messages;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.a.a_2;

/**
 * get() asks both providers at the moment of the call. Every call therefore yields a new table
 * built from the helper and threads table current then.
 */
public final class PendingReadEventsTable_Factory implements b_2<PendingReadEventsTable> {
  private final a_2<WorkerDBHelper> dbHelperProvider;

  private final a_2<MessageThreadsTable> messageThreadsTableProvider;

  public PendingReadEventsTable_Factory(
      a_2<WorkerDBHelper> dbHelperProvider,
      a_2<MessageThreadsTable> messageThreadsTableProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.messageThreadsTableProvider = messageThreadsTableProvider;
  }

  @Override
  public PendingReadEventsTable get() {
    return new PendingReadEventsTable(dbHelperProvider.get(), messageThreadsTableProvider.get());
  }

  public static b_2<PendingReadEventsTable> create(
      a_2<WorkerDBHelper> dbHelperProvider,
      a_2<MessageThreadsTable> messageThreadsTableProvider) {
    return new PendingReadEventsTable_Factory(dbHelperProvider, messageThreadsTableProvider);
  }

  /**
   * Direct construction without providers; the caller supplies both dependencies itself.
   */
  public static PendingReadEventsTable newPendingReadEventsTable(
      WorkerDBHelper dbHelper, MessageThreadsTable messageThreadsTable) {
    return new PendingReadEventsTable(dbHelper, messageThreadsTable);
  }
}
