package com.yandex.dalveto.androidapp.storage.messages;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.a.a_2;

public final class MessageThreadsTable_Factory implements b_2<MessageThreadsTable> {
  private final a_2<WorkerDBHelper> dbHelperProvider;

  public MessageThreadsTable_Factory(a_2<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public MessageThreadsTable get() {
    return new MessageThreadsTable(dbHelperProvider.get());
  }

  public static b_2<MessageThreadsTable> create(a_2<WorkerDBHelper> dbHelperProvider) {
    return new MessageThreadsTable_Factory(dbHelperProvider);
  }
}
