/*
 * Dagger factory that supplies AnnouncementsRepository by delegating to the static
 * WorkerRepositoryModule.provideAnnouncementRepository. Each get() reads the announcement DAO, the
 * transaction manager and the invalidation tracker from their providers, in that order, and passes
 * them on, so the factory caches no repository. The static provide method wraps the module's
 * result in Preconditions.checkNotNullFromProvides, which throws a NullPointerException if the
 * module returns null, so a null never reaches injected code.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.announcements.common.data.daos.AnnouncementDao;
import com.yandex.dalveto.androidapp.announcements.common.domain.gateways.AnnouncementsRepository;
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideAnnouncementRepositoryFactory implements Factory<AnnouncementsRepository> {
  private final Provider<AnnouncementDao> announcementDaoProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  public WorkerRepositoryModule_ProvideAnnouncementRepositoryFactory(
      Provider<AnnouncementDao> announcementDaoProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.announcementDaoProvider = announcementDaoProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public AnnouncementsRepository get() {
    // The providers are read on every call. Whether the same DAO or tracker comes back depends on
    // each provider's own scoping, not on this factory.
    return provideAnnouncementRepository(announcementDaoProvider.get(), transactionManagerProvider.get(), invalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvideAnnouncementRepositoryFactory create(
      Provider<AnnouncementDao> announcementDaoProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    // Only stores the three providers; none of them is read until get() runs.
    return new WorkerRepositoryModule_ProvideAnnouncementRepositoryFactory(announcementDaoProvider, transactionManagerProvider, invalidationTrackerProvider);
  }

  public static AnnouncementsRepository provideAnnouncementRepository(
      AnnouncementDao announcementDao, TransactionManager transactionManager,
      WorkerRoomDataSourceInvalidationTracker invalidationTracker) {
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideAnnouncementRepository(announcementDao, transactionManager, invalidationTracker));
  }
}
