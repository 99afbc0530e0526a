/*
 * Produces a PendingBookmarksRepository by handing a PendingBookmarksDao and a
 * WorkerRoomDataSourceInvalidationTracker to
 * WorkerRepositoryModule.providePendingBookmarksRepository. The dependencies stay behind Provider
 * fields until get() runs, and the result passes a non-null check before it is returned.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDao;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvidePendingBookmarksRepositoryFactory implements Factory<PendingBookmarksRepository> {
  /**
   * Each get() asks this provider for a DAO again. Whether calls share one DAO depends on how the
   * provider is scoped, not on this factory.
   */
  private final Provider<PendingBookmarksDao> bookmarksDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  public WorkerRepositoryModule_ProvidePendingBookmarksRepositoryFactory(
      Provider<PendingBookmarksDao> bookmarksDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.bookmarksDaoProvider = bookmarksDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public PendingBookmarksRepository get() {
    // The argument order, DAO then tracker, matches the module method's parameters.
    return providePendingBookmarksRepository(bookmarksDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvidePendingBookmarksRepositoryFactory create(
      Provider<PendingBookmarksDao> bookmarksDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    return new WorkerRepositoryModule_ProvidePendingBookmarksRepositoryFactory(bookmarksDaoProvider, invalidationTrackerProvider);
  }

  public static PendingBookmarksRepository providePendingBookmarksRepository(
      PendingBookmarksDao bookmarksDao, WorkerRoomDataSourceInvalidationTracker invalidationTracker) {
    // Being static and public, this can be called directly with values a caller already holds,
    // skipping the Provider step. The non-null check still applies.
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.providePendingBookmarksRepository(bookmarksDao, invalidationTracker));
  }
}
