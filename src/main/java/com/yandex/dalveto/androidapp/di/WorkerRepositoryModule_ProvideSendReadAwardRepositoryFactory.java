/*
 * Supplies SendReadAwardsRepository instances to Dagger from a read-award DAO provider and an
 * invalidation tracker provider. Each get() resolves both providers and passes them to
 * WorkerRepositoryModule through the static method provideSendReadAwardRepository, which rejects a
 * null result. The factory holds only the two providers and keeps no built repository.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.achievements.data.daos.ReadAwardDao;
import com.yandex.dalveto.androidapp.achievements.domain.gateways.SendReadAwardsRepository;
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class WorkerRepositoryModule_ProvideSendReadAwardRepositoryFactory implements Factory<SendReadAwardsRepository> {
  private final Provider<ReadAwardDao> readAwardDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  public WorkerRepositoryModule_ProvideSendReadAwardRepositoryFactory(
      Provider<ReadAwardDao> readAwardDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.readAwardDaoProvider = readAwardDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  /**
   * Both providers are queried on every call, DAO first, so scoping is decided by the providers
   * and the module, not here.
   */
  @Override
  public SendReadAwardsRepository get() {
    return provideSendReadAwardRepository(readAwardDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvideSendReadAwardRepositoryFactory create(
      Provider<ReadAwardDao> readAwardDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    return new WorkerRepositoryModule_ProvideSendReadAwardRepositoryFactory(readAwardDaoProvider, invalidationTrackerProvider);
  }

  /**
   * Static path for callers that already hold the DAO and tracker; a null from the module becomes
   * a NullPointerException via checkNotNullFromProvides.
   */
  public static SendReadAwardsRepository provideSendReadAwardRepository(ReadAwardDao readAwardDao,
      WorkerRoomDataSourceInvalidationTracker invalidationTracker) {
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideSendReadAwardRepository(readAwardDao, invalidationTracker));
  }
}
