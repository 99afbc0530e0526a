/*
 * Supplies PendingReadEventsTable for Dagger by pairing two providers. get() fetches a
 * WorkerDBHelper and a MessageThreadsTable on every call and hands both to the package-private
 * constructor, which this factory can reach because it is in the same package.
 */
package com.yandex.dalveto.androidapp.storage.messages;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.inject.Provider;

public final class PendingReadEventsTable_Factory implements Factory<PendingReadEventsTable> {
  private final Provider<WorkerDBHelper> dbHelperProvider;

  private final Provider<MessageThreadsTable> messageThreadsTableProvider;

  public PendingReadEventsTable_Factory(
      Provider<WorkerDBHelper> dbHelperProvider,
      Provider<MessageThreadsTable> messageThreadsTableProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.messageThreadsTableProvider = messageThreadsTableProvider;
  }

  @Override
  public PendingReadEventsTable get() {
    // Dependencies are fetched in constructor argument order, helper first, each time a table is
    // built.
    return new PendingReadEventsTable(dbHelperProvider.get(), messageThreadsTableProvider.get());
  }

  public static Factory<PendingReadEventsTable> create(
      Provider<WorkerDBHelper> dbHelperProvider,
      Provider<MessageThreadsTable> messageThreadsTableProvider) {
    return new PendingReadEventsTable_Factory(dbHelperProvider, messageThreadsTableProvider);
  }

  /**
   * Builds a table straight from dependencies that are already resolved, without going through the
   * providers.
   */
  public static PendingReadEventsTable newPendingReadEventsTable(
      WorkerDBHelper dbHelper, MessageThreadsTable messageThreadsTable) {
    return new PendingReadEventsTable(dbHelper, messageThreadsTable);
  }
}
