/*
 * Supplies RequesterComplaintsHistoryRepository by passing the ComplaintsHistoryDao from its
 * provider to WorkerRepositoryModule.provideComplaintsHistoryRepository. Each get() repeats that
 * call, so the factory holds only the provider and no repository.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao;
import com.yandex.dalveto.androidapp.complains.domain.gateways.RequesterComplaintsHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideComplaintsHistoryRepositoryFactory implements Factory<RequesterComplaintsHistoryRepository> {
  private final Provider<ComplaintsHistoryDao> complaintsHistoryDaoProvider;

  public WorkerRepositoryModule_ProvideComplaintsHistoryRepositoryFactory(
      Provider<ComplaintsHistoryDao> complaintsHistoryDaoProvider) {
    this.complaintsHistoryDaoProvider = complaintsHistoryDaoProvider;
  }

  @Override
  public RequesterComplaintsHistoryRepository get() {
    // The DAO provider is read on every call; any sharing of the DAO comes from that provider, not
    // from this factory.
    return provideComplaintsHistoryRepository(complaintsHistoryDaoProvider.get());
  }

  public static WorkerRepositoryModule_ProvideComplaintsHistoryRepositoryFactory create(
      Provider<ComplaintsHistoryDao> complaintsHistoryDaoProvider) {
    return new WorkerRepositoryModule_ProvideComplaintsHistoryRepositoryFactory(complaintsHistoryDaoProvider);
  }

  public static RequesterComplaintsHistoryRepository provideComplaintsHistoryRepository(
      ComplaintsHistoryDao complaintsHistoryDao) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideComplaintsHistoryRepository(complaintsHistoryDao));
  }
}
