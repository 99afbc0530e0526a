/*
 * Dagger factory that builds a PendingReadEventsRepositoryImpl from a provided
 * PendingReadEventsTable. Each get() call pulls a table from the provider and hands it to
 * newInstance, which calls the constructor. create only wraps the provider in a new factory.
 */
package com.yandex.dalveto.androidapp.messages.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingReadEventsRepositoryImpl_Factory implements Factory<PendingReadEventsRepositoryImpl> {
  private final Provider<PendingReadEventsTable> pendingReadEventsTableProvider;

  public PendingReadEventsRepositoryImpl_Factory(
      Provider<PendingReadEventsTable> pendingReadEventsTableProvider) {
    this.pendingReadEventsTableProvider = pendingReadEventsTableProvider;
  }

  public static PendingReadEventsRepositoryImpl_Factory create(
      Provider<PendingReadEventsTable> pendingReadEventsTableProvider) {
    return new PendingReadEventsRepositoryImpl_Factory(pendingReadEventsTableProvider);
  }

  public static PendingReadEventsRepositoryImpl newInstance(PendingReadEventsTable table) {
    return new PendingReadEventsRepositoryImpl(table);
  }

  @Override
  public PendingReadEventsRepositoryImpl get() {
    return newInstance(pendingReadEventsTableProvider.get());
  }
}
