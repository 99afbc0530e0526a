/*
 * Supplies a FiscalDocumentsRepository through the static
 * WorkerRepositoryModule.provideFiscalDocumentsRepository, so unlike the module-instance factories
 * it holds no module object. It keeps three Providers, for the FiscalApi, the
 * VerificationDocumentsDao and the WorkerRoomDataSourceInvalidationTracker, and resolves them in
 * that order on each get(). They are passed to the static provide method, which null-checks the
 * repository. Nothing is cached, so every get() resolves all three dependencies and obtains the
 * repository from the module again.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.fiscal.data.api.FiscalApi;
import com.yandex.dalveto.androidapp.fiscal.data.dao.VerificationDocumentsDao;
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalDocumentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideFiscalDocumentsRepositoryFactory implements Factory<FiscalDocumentsRepository> {
  private final Provider<FiscalApi> fiscalApiProvider;

  private final Provider<VerificationDocumentsDao> verificationDocumentsDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  /**
   * Only stores the Providers; no dependency is resolved until get().
   */
  public WorkerRepositoryModule_ProvideFiscalDocumentsRepositoryFactory(
      Provider<FiscalApi> fiscalApiProvider,
      Provider<VerificationDocumentsDao> verificationDocumentsDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.fiscalApiProvider = fiscalApiProvider;
    this.verificationDocumentsDaoProvider = verificationDocumentsDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public FiscalDocumentsRepository get() {
    return provideFiscalDocumentsRepository(fiscalApiProvider.get(), verificationDocumentsDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvideFiscalDocumentsRepositoryFactory create(
      Provider<FiscalApi> fiscalApiProvider,
      Provider<VerificationDocumentsDao> verificationDocumentsDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    return new WorkerRepositoryModule_ProvideFiscalDocumentsRepositoryFactory(fiscalApiProvider, verificationDocumentsDaoProvider, invalidationTrackerProvider);
  }

  /**
   * The argument order matters: the API, then the DAO, then the tracker, matching the parameters
   * of the module's static method.
   */
  public static FiscalDocumentsRepository provideFiscalDocumentsRepository(FiscalApi fiscalApi,
      VerificationDocumentsDao dao, WorkerRoomDataSourceInvalidationTracker tracker) {
    FiscalDocumentsRepository repository = WorkerRepositoryModule.provideFiscalDocumentsRepository(fiscalApi, dao, tracker);
    // rejects a null result
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
