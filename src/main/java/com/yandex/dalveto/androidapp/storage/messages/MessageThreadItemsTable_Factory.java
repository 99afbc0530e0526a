/*
 * Dagger factory for MessageThreadItemsTable: each get call takes a WorkerDBHelper from the
 * provider and constructs a new table object around it, and the static create wraps a provider
 * into this factory.
 */
package com.yandex.dalveto.androidapp.storage.messages;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.inject.Provider;

public final class MessageThreadItemsTable_Factory implements Factory<MessageThreadItemsTable> {
  private final Provider<WorkerDBHelper> dbHelperProvider;

  public MessageThreadItemsTable_Factory(Provider<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public MessageThreadItemsTable get() {
    return new MessageThreadItemsTable(dbHelperProvider.get());
  }

  public static Factory<MessageThreadItemsTable> create(Provider<WorkerDBHelper> dbHelperProvider) {
    return new MessageThreadItemsTable_Factory(dbHelperProvider);
  }
}
