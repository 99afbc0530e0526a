/*
 * Creates UpdateWorkerInteractorImpl from a WorkerManager, a ProfileValidator and a
 * FiscalInteractor. get() resolves the three providers in declaration order, casts each one and
 * passes them to newInstance, which calls the constructor; no resolved value is kept between
 * calls.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateWorkerInteractorImpl_Factory implements Factory {
  private final Provider workerManagerProvider;

  /**
   * ProfileValidator is used without an import, so it resolves to a type in this package.
   */
  private final Provider profileValidatorProvider;

  private final Provider fiscalInteractorProvider;

  /**
   * All three parameters are Provider, so a swapped order compiles but fails or misbehaves at get().
   */
  public UpdateWorkerInteractorImpl_Factory(Provider workerManagerProvider,
      Provider profileValidatorProvider,
      Provider fiscalInteractorProvider) {
    this.workerManagerProvider = workerManagerProvider;
    this.profileValidatorProvider = profileValidatorProvider;
    this.fiscalInteractorProvider = fiscalInteractorProvider;
  }

  @Override
  public UpdateWorkerInteractorImpl get() {
    return newInstance((WorkerManager) workerManagerProvider.get(), (ProfileValidator) profileValidatorProvider.get(), (FiscalInteractor) fiscalInteractorProvider.get());
  }

  /**
   * create() forwards its arguments unchanged, so the constructor's order rule applies here too.
   */
  public static UpdateWorkerInteractorImpl_Factory create(
      Provider workerManagerProvider,
      Provider profileValidatorProvider,
      Provider fiscalInteractorProvider) {
    return new UpdateWorkerInteractorImpl_Factory(workerManagerProvider, profileValidatorProvider, fiscalInteractorProvider);
  }

  public static UpdateWorkerInteractorImpl newInstance(WorkerManager workerManager,
      ProfileValidator profileValidator, FiscalInteractor fiscalInteractor) {
    return new UpdateWorkerInteractorImpl(workerManager, profileValidator, fiscalInteractor);
  }
}
