/*
 * Builds a PendingAttachmentsRepository for the dependency graph from a PendingAttachmentsDao and
 * a WorkerRoomDataSourceInvalidationTracker. get() pulls one value from each stored Provider, DAO
 * first, and hands both to the static providePendingAttachmentsRepository. That method delegates
 * to WorkerRepositoryModule and rejects a null result.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsDao;
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvidePendingAttachmentsRepositoryFactory implements Factory<PendingAttachmentsRepository> {
  /**
   * Both providers stay unresolved until get(), so constructing the factory resolves neither
   * dependency.
   */
  private final Provider<PendingAttachmentsDao> pendingAttachmentsDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  public WorkerRepositoryModule_ProvidePendingAttachmentsRepositoryFactory(
      Provider<PendingAttachmentsDao> pendingAttachmentsDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.pendingAttachmentsDaoProvider = pendingAttachmentsDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public PendingAttachmentsRepository get() {
    return providePendingAttachmentsRepository(pendingAttachmentsDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvidePendingAttachmentsRepositoryFactory create(
      Provider<PendingAttachmentsDao> pendingAttachmentsDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    // create() and the public constructor do the same thing. Neither checks the providers for
    // null, so a null provider only fails when get() calls it.
    return new WorkerRepositoryModule_ProvidePendingAttachmentsRepositoryFactory(pendingAttachmentsDaoProvider, invalidationTrackerProvider);
  }

  public static PendingAttachmentsRepository providePendingAttachmentsRepository(
      PendingAttachmentsDao pendingAttachmentsDao,
      WorkerRoomDataSourceInvalidationTracker invalidationTracker) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.providePendingAttachmentsRepository(pendingAttachmentsDao, invalidationTracker));
  }
}
