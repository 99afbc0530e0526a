package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.messages.MessageThreadsTable;

import javax.a.a_2;

/**
 * get() creates a new repository per call around the threads table the provider returns then.
 * create only keeps the provider.
 */
public final class MessageThreadsRepository_Factory
    implements b_2<MessageThreadsRepository> {
  private final a_2<MessageThreadsTable> messageThreadsTableProvider;

  public MessageThreadsRepository_Factory(
      a_2<MessageThreadsTable> messageThreadsTableProvider) {
    this.messageThreadsTableProvider = messageThreadsTableProvider;
  }

  @Override
  public MessageThreadsRepository get() {
    return new MessageThreadsRepository(messageThreadsTableProvider.get());
  }

  public static b_2<MessageThreadsRepository> create(
      a_2<MessageThreadsTable> messageThreadsTableProvider) {
    return new MessageThreadsRepository_Factory(messageThreadsTableProvider);
  }
}
