/*
 * Dagger factory for the agreements interactor. It holds four providers: the environment
 * interactor, the worker manager, the agreements repository and the date-time provider. Each get()
 * call resolves all four and passes them to a new AgreementsInteractorImpl. create wraps given
 * providers in a factory, and newInstance constructs directly from ready values.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors;

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsRepository;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementsInteractorImpl_Factory implements Factory<AgreementsInteractorImpl> {
  private final Provider<EnvInteractor> envInteractorProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  private final Provider<AgreementsRepository> agreementsRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public AgreementsInteractorImpl_Factory(Provider<EnvInteractor> envInteractorProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<AgreementsRepository> agreementsRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.envInteractorProvider = envInteractorProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.agreementsRepositoryProvider = agreementsRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AgreementsInteractorImpl get() {
    // No instance is cached here; whether the dependencies are shared depends on their own
    // providers.
    return newInstance(envInteractorProvider.get(), workerManagerProvider.get(), agreementsRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static AgreementsInteractorImpl_Factory create(
      Provider<EnvInteractor> envInteractorProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<AgreementsRepository> agreementsRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new AgreementsInteractorImpl_Factory(envInteractorProvider, workerManagerProvider, agreementsRepositoryProvider, dateTimeProvider);
    
  }

  public static AgreementsInteractorImpl newInstance(EnvInteractor envInteractor,
      WorkerManager workerManager, AgreementsRepository agreementsRepository,
      DateTimeProvider dateTimeProvider) {
    // Argument order matches the AgreementsInteractorImpl constructor: environment, worker
    // manager, repository, date-time.
    return new AgreementsInteractorImpl(envInteractor, workerManager, agreementsRepository, dateTimeProvider);
  }
}
