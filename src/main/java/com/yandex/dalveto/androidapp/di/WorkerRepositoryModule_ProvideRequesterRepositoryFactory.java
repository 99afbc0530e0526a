/*
 * Creates the RequestersRepository for the dependency graph from four dependencies: a
 * RequesterDao, a RequesterNameDao, a WorkerRoomDataSourceInvalidationTracker and a
 * TransactionManager. Each is held behind its own Provider and resolved only when get() is called.
 * The values are then passed, in that fixed order, to the static provideRequesterRepository, which
 * calls WorkerRepositoryModule.provideRequesterRepository and rejects a null result.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterDao;
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterNameDao;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.RequestersRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideRequesterRepositoryFactory implements Factory<RequestersRepository> {
  private final Provider<RequesterDao> requesterDaoProvider;

  private final Provider<RequesterNameDao> requesterNameDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  /**
   * Like the other three, this provider is only stored at construction time, and nothing is
   * resolved until get().
   */
  private final Provider<TransactionManager> transactionManagerProvider;

  public WorkerRepositoryModule_ProvideRequesterRepositoryFactory(
      Provider<RequesterDao> requesterDaoProvider,
      Provider<RequesterNameDao> requesterNameDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.requesterDaoProvider = requesterDaoProvider;
    this.requesterNameDaoProvider = requesterNameDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  @Override
  public RequestersRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in this order:
    // requester DAO, name DAO, tracker, transaction manager. If one throws, the later ones are
    // never called.
    return provideRequesterRepository(requesterDaoProvider.get(), requesterNameDaoProvider.get(), invalidationTrackerProvider.get(), transactionManagerProvider.get());
  }

  public static WorkerRepositoryModule_ProvideRequesterRepositoryFactory create(
      Provider<RequesterDao> requesterDaoProvider,
      Provider<RequesterNameDao> requesterNameDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new WorkerRepositoryModule_ProvideRequesterRepositoryFactory(requesterDaoProvider, requesterNameDaoProvider, invalidationTrackerProvider, transactionManagerProvider);
  }

  public static RequestersRepository provideRequesterRepository(RequesterDao requesterDao,
      RequesterNameDao requesterNameDao,
      WorkerRoomDataSourceInvalidationTracker invalidationTracker,
      TransactionManager transactionManager) {
    // Callers that already hold the four values can use this static method directly. It gives the
    // same non-null guarantee as get().
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideRequesterRepository(requesterDao, requesterNameDao, invalidationTracker, transactionManager));
  }
}
