/*
 * Dagger factory that supplies PendingAttachmentsDao by passing a WorkerDatabase from its provider
 * to the module's provicePendingAttachmentsDao method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.storage.PendingAttachmentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvicePendingAttachmentsDaoFactory implements Factory<PendingAttachmentsDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvicePendingAttachmentsDaoFactory(
      final Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PendingAttachmentsDao get() {
    // Fetches the database and calls the module on every call without caching, so any reuse of the
    // DAO depends on the scope around this factory.
    return provicePendingAttachmentsDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvicePendingAttachmentsDaoFactory create(
      final Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvicePendingAttachmentsDaoFactory(databaseProvider);
  }

  public static PendingAttachmentsDao provicePendingAttachmentsDao(WorkerDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, because this binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(WorkerDatabaseModule.provicePendingAttachmentsDao(database));
  }
}
