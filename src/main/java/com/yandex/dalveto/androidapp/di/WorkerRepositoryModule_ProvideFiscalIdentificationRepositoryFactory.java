/*
 * Supplies a FiscalIdentificationRepository through the static
 * WorkerRepositoryModule.provideFiscalIdentificationRepository, so no module instance is held. It
 * keeps three Providers, for the FiscalApi, the FiscalIdentificationStatusDao and the
 * WorkerRoomDataSourceInvalidationTracker, and resolves them in that order inside each get(). They
 * are passed to the static provide method, which null-checks the repository before returning it.
 * Nothing is cached here, so every get() resolves all three dependencies again and goes back to
 * the module for a repository.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.fiscal.data.api.FiscalApi;
import com.yandex.dalveto.androidapp.fiscal.data.dao.FiscalIdentificationStatusDao;
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalIdentificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideFiscalIdentificationRepositoryFactory implements Factory<FiscalIdentificationRepository> {
  private final Provider<FiscalApi> fiscalApiProvider;

  /**
   * Source of the FiscalIdentificationStatusDao; like the other two Providers, it is read only
   * inside get().
   */
  private final Provider<FiscalIdentificationStatusDao> fiscalIdentificationStatusDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  public WorkerRepositoryModule_ProvideFiscalIdentificationRepositoryFactory(
      Provider<FiscalApi> fiscalApiProvider,
      Provider<FiscalIdentificationStatusDao> fiscalIdentificationStatusDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.fiscalApiProvider = fiscalApiProvider;
    this.fiscalIdentificationStatusDaoProvider = fiscalIdentificationStatusDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public FiscalIdentificationRepository get() {
    return provideFiscalIdentificationRepository(fiscalApiProvider.get(), fiscalIdentificationStatusDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvideFiscalIdentificationRepositoryFactory create(
      Provider<FiscalApi> fiscalApiProvider,
      Provider<FiscalIdentificationStatusDao> fiscalIdentificationStatusDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    return new WorkerRepositoryModule_ProvideFiscalIdentificationRepositoryFactory(fiscalApiProvider, fiscalIdentificationStatusDaoProvider, invalidationTrackerProvider);
  }

  /**
   * Can be called with ready dependencies, bypassing the Providers. The module method receives
   * them in API, DAO, tracker order, and the null check still applies.
   */
  public static FiscalIdentificationRepository provideFiscalIdentificationRepository(
      FiscalApi fiscalApi, FiscalIdentificationStatusDao dao,
      WorkerRoomDataSourceInvalidationTracker tracker) {
    FiscalIdentificationRepository repository = WorkerRepositoryModule.provideFiscalIdentificationRepository(fiscalApi, dao, tracker);
    // rejects a null result
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
