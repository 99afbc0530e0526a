/*
 * Creates EmptyStateInteractorImpl instances whose single dependency, a FiscalInteractor, is taken
 * from a provider on each get() call. newInstance lets a caller that already holds a
 * FiscalInteractor construct one directly.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.gateway.impl;

import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyStateInteractorImpl_Factory implements Factory<EmptyStateInteractorImpl> {
  private final Provider<FiscalInteractor> fiscalInteractorProvider;

  public EmptyStateInteractorImpl_Factory(Provider<FiscalInteractor> fiscalInteractorProvider) {
    this.fiscalInteractorProvider = fiscalInteractorProvider;
  }

  @Override
  public EmptyStateInteractorImpl get() {
    // No caching here: every call constructs a new EmptyStateInteractorImpl.
    return newInstance(fiscalInteractorProvider.get());
  }

  public static EmptyStateInteractorImpl_Factory create(Provider<FiscalInteractor> fiscalInteractorProvider) {
    return new EmptyStateInteractorImpl_Factory(fiscalInteractorProvider);
  }

  public static EmptyStateInteractorImpl newInstance(FiscalInteractor fiscalInteractor) {
    return new EmptyStateInteractorImpl(fiscalInteractor);
  }
}
