package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import sf.e_2;

import zg.a_2;

/**
 * Builds a new UpdateWorkerInteractorImpl on every get() from a worker manager, a profile
 * validator and a fiscal interactor.
 */
public final class UpdateWorkerInteractorImpl_Factory implements e_2 {
  private final a_2 workerManagerProvider;

  private final a_2 profileValidatorProvider;

  private final a_2 fiscalInteractorProvider;

  /**
   * All three parameters are a_2, so a swapped order compiles but fails or misbehaves at get().
   */
  public UpdateWorkerInteractorImpl_Factory(a_2 workerManagerProvider,
      a_2 profileValidatorProvider,
      a_2 fiscalInteractorProvider) {
    this.workerManagerProvider = workerManagerProvider;
    this.profileValidatorProvider = profileValidatorProvider;
    this.fiscalInteractorProvider = fiscalInteractorProvider;
  }

  @Override
  public UpdateWorkerInteractorImpl get() {
    // Evaluated left to right. A provider of the wrong type throws ClassCastException here.
    return newInstance((WorkerManager) workerManagerProvider.get(), (ProfileValidator) profileValidatorProvider.get(), (FiscalInteractor) fiscalInteractorProvider.get());
  }

  public static UpdateWorkerInteractorImpl_Factory create(
      a_2 workerManagerProvider,
      a_2 profileValidatorProvider,
      a_2 fiscalInteractorProvider) {
    return new UpdateWorkerInteractorImpl_Factory(workerManagerProvider, profileValidatorProvider, fiscalInteractorProvider);
  }

  public static UpdateWorkerInteractorImpl newInstance(WorkerManager workerManager,
      ProfileValidator profileValidator, FiscalInteractor fiscalInteractor) {
    return new UpdateWorkerInteractorImpl(workerManager, profileValidator, fiscalInteractor);
  }
}
