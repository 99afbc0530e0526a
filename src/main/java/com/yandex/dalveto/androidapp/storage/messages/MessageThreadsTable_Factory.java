/*
 * Dagger factory for MessageThreadsTable: each get call draws a WorkerDBHelper from the provider
 * and constructs a new table object around it, and the static create wraps a provider into this
 * factory.
 */
package com.yandex.dalveto.androidapp.storage.messages;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.inject.Provider;

public final class MessageThreadsTable_Factory implements Factory<MessageThreadsTable> {
  private final Provider<WorkerDBHelper> dbHelperProvider;

  public MessageThreadsTable_Factory(Provider<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public MessageThreadsTable get() {
    return new MessageThreadsTable(dbHelperProvider.get());
  }

  public static Factory<MessageThreadsTable> create(Provider<WorkerDBHelper> dbHelperProvider) {
    return new MessageThreadsTable_Factory(dbHelperProvider);
  }
}
