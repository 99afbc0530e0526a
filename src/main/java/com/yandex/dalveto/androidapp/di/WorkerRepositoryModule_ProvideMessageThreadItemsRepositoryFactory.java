/*
 * Wraps the MessageThreadItemsTable from its provider into a MessageThreadItemsRepository using
 * WorkerRepositoryModule.provideMessageThreadItemsRepository, and repeats the call on every get()
 * with no caching.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsRepository;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideMessageThreadItemsRepositoryFactory implements Factory<MessageThreadItemsRepository> {
  private final Provider<MessageThreadItemsTable> tableProvider;

  public WorkerRepositoryModule_ProvideMessageThreadItemsRepositoryFactory(
      Provider<MessageThreadItemsTable> tableProvider) {
    this.tableProvider = tableProvider;
  }

  @Override
  public MessageThreadItemsRepository get() {
    // Reads the table provider once per call, then delegates to the static method below.
    return provideMessageThreadItemsRepository(tableProvider.get());
  }

  public static WorkerRepositoryModule_ProvideMessageThreadItemsRepositoryFactory create(
      Provider<MessageThreadItemsTable> tableProvider) {
    return new WorkerRepositoryModule_ProvideMessageThreadItemsRepositoryFactory(tableProvider);
  }

  public static MessageThreadItemsRepository provideMessageThreadItemsRepository(
      MessageThreadItemsTable table) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException before it
    // reaches injected code.
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideMessageThreadItemsRepository(table));
  }
}
