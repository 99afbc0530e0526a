package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.messages.MessageThreadItemsTable;

import javax.a.a_2;

/**
 * Each get() wraps the items table currently returned by the provider in a new repository. create
 * merely stores the provider.
 */
public final class MessageThreadItemsRepository_Factory
    implements b_2<MessageThreadItemsRepository> {
  private final a_2<MessageThreadItemsTable> messageThreadItemsTableProvider;

  public MessageThreadItemsRepository_Factory(
      a_2<MessageThreadItemsTable> messageThreadItemsTableProvider) {
    this.messageThreadItemsTableProvider = messageThreadItemsTableProvider;
  }

  @Override
  public MessageThreadItemsRepository get() {
    return new MessageThreadItemsRepository(messageThreadItemsTableProvider.get());
  }

  public static b_2<MessageThreadItemsRepository> create(
      a_2<MessageThreadItemsTable> messageThreadItemsTableProvider) {
    return new MessageThreadItemsRepository_Factory(messageThreadItemsTableProvider);
  }
}
