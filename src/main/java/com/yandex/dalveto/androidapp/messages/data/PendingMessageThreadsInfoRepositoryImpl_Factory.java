/*
 * Dagger factory that builds a PendingMessageThreadsInfoRepositoryImpl from a provided
 * PendingMessageThreadsInfoTable. On each get() call it asks the provider for a table and passes
 * it to newInstance, which calls the constructor. create only wraps the provider.
 */
package com.yandex.dalveto.androidapp.messages.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingMessageThreadsInfoRepositoryImpl_Factory implements Factory<PendingMessageThreadsInfoRepositoryImpl> {
  private final Provider<PendingMessageThreadsInfoTable> tableProvider;

  public PendingMessageThreadsInfoRepositoryImpl_Factory(
      Provider<PendingMessageThreadsInfoTable> tableProvider) {
    this.tableProvider = tableProvider;
  }

  public static PendingMessageThreadsInfoRepositoryImpl_Factory create(
      Provider<PendingMessageThreadsInfoTable> tableProvider) {
    return new PendingMessageThreadsInfoRepositoryImpl_Factory(tableProvider);
  }

  public static PendingMessageThreadsInfoRepositoryImpl newInstance(
      PendingMessageThreadsInfoTable table) {
    return new PendingMessageThreadsInfoRepositoryImpl(table);
  }

  @Override
  public PendingMessageThreadsInfoRepositoryImpl get() {
    return newInstance(tableProvider.get());
  }
}
