package com.yandex.dalveto.androidapp.storage.messages;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.a.a_2;

/**
 * Each get() call builds a new MessageThreadItemsTable with the helper that dbHelperProvider
 * returns at that moment.
 */
public final class MessageThreadItemsTable_Factory implements b_2<MessageThreadItemsTable> {
  private final a_2<WorkerDBHelper> dbHelperProvider;

  public MessageThreadItemsTable_Factory(a_2<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public MessageThreadItemsTable get() {
    return new MessageThreadItemsTable(dbHelperProvider.get());
  }

  public static b_2<MessageThreadItemsTable> create(a_2<WorkerDBHelper> dbHelperProvider) {
    return new MessageThreadItemsTable_Factory(dbHelperProvider);
  }
}
