/*
 * Supplies MessageThreadsRepository for Dagger. Each get() call fetches a MessageThreadsTable from
 * the stored provider and passes it to a new repository, while create wraps a given provider in a
 * new factory. The repository rejects a null table.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.messages.MessageThreadsTable;

import javax.inject.Provider;

public final class MessageThreadsRepository_Factory
    implements Factory<MessageThreadsRepository> {
  private final Provider<MessageThreadsTable> messageThreadsTableProvider;

  public MessageThreadsRepository_Factory(
      Provider<MessageThreadsTable> messageThreadsTableProvider) {
    this.messageThreadsTableProvider = messageThreadsTableProvider;
  }

  @Override
  public MessageThreadsRepository get() {
    return new MessageThreadsRepository(messageThreadsTableProvider.get());
  }

  public static Factory<MessageThreadsRepository> create(
      Provider<MessageThreadsTable> messageThreadsTableProvider) {
    return new MessageThreadsRepository_Factory(messageThreadsTableProvider);
  }
}
