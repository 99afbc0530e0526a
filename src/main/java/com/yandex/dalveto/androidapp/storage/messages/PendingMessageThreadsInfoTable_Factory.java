/*
 * Builds PendingMessageThreadsInfoTable instances for Dagger: get() pulls a WorkerDBHelper from
 * the stored provider on each call and passes it to the constructor, while the static helpers
 * either wrap a provider in a factory or build a table directly from a helper.
 */
package com.yandex.dalveto.androidapp.storage.messages;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.inject.Provider;

public final class PendingMessageThreadsInfoTable_Factory
    implements Factory<PendingMessageThreadsInfoTable> {
  private final Provider<WorkerDBHelper> dbHelperProvider;

  public PendingMessageThreadsInfoTable_Factory(Provider<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public PendingMessageThreadsInfoTable get() {
    // Each call constructs a new table and asks the provider for a helper again.
    return new PendingMessageThreadsInfoTable(dbHelperProvider.get());
  }

  public static Factory<PendingMessageThreadsInfoTable> create(
      Provider<WorkerDBHelper> dbHelperProvider) {
    return new PendingMessageThreadsInfoTable_Factory(dbHelperProvider);
  }

  public static PendingMessageThreadsInfoTable newPendingMessageThreadsInfoTable(
      WorkerDBHelper dbHelper) {
    return new PendingMessageThreadsInfoTable(dbHelper);
  }
}
