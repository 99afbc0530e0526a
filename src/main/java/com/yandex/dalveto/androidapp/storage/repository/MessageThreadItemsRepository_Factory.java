/*
 * Supplies MessageThreadItemsRepository for Dagger. get() takes a MessageThreadItemsTable from the
 * stored provider on each call and builds a new repository with it, and create wraps a given
 * provider in a new factory. The repository constructor rejects a null table.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.messages.MessageThreadItemsTable;

import javax.inject.Provider;

public final class MessageThreadItemsRepository_Factory
    implements Factory<MessageThreadItemsRepository> {
  private final Provider<MessageThreadItemsTable> messageThreadItemsTableProvider;

  public MessageThreadItemsRepository_Factory(
      Provider<MessageThreadItemsTable> messageThreadItemsTableProvider) {
    this.messageThreadItemsTableProvider = messageThreadItemsTableProvider;
  }

  @Override
  public MessageThreadItemsRepository get() {
    return new MessageThreadItemsRepository(messageThreadItemsTableProvider.get());
  }

  public static Factory<MessageThreadItemsRepository> create(
      Provider<MessageThreadItemsTable> messageThreadItemsTableProvider) {
    return new MessageThreadItemsRepository_Factory(messageThreadItemsTableProvider);
  }
}
