/*
 * Supplies PendingAttachmentsRepositoryImpl to dependency injection by asking its provider for a
 * PendingAttachmentsTable and handing it to the repository constructor. create stores the provider
 * without building anything. Each get call resolves the table again through the provider and
 * constructs a fresh repository. newInstance lets callers that already hold a table skip the
 * provider.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import com.yandex.dalveto.androidapp.storage.PendingAttachmentsTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingAttachmentsRepositoryImpl_Factory implements Factory<PendingAttachmentsRepositoryImpl> {
  private final Provider<PendingAttachmentsTable> pendingAttachmentsTableProvider;

  public PendingAttachmentsRepositoryImpl_Factory(
      Provider<PendingAttachmentsTable> pendingAttachmentsTableProvider) {
    this.pendingAttachmentsTableProvider = pendingAttachmentsTableProvider;
  }

  @Override
  public PendingAttachmentsRepositoryImpl get() {
    return newInstance(pendingAttachmentsTableProvider.get());
  }

  public static PendingAttachmentsRepositoryImpl_Factory create(
      Provider<PendingAttachmentsTable> pendingAttachmentsTableProvider) {
    return new PendingAttachmentsRepositoryImpl_Factory(pendingAttachmentsTableProvider);
  }

  public static PendingAttachmentsRepositoryImpl newInstance(
      PendingAttachmentsTable pendingAttachmentsTable) {
    return new PendingAttachmentsRepositoryImpl(pendingAttachmentsTable);
  }
}
