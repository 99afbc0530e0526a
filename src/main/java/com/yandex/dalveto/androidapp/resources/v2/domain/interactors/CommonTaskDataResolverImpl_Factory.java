/*
 * Supplies CommonTaskDataResolverImpl through Dagger's Factory interface. On each get() call it
 * resolves the single stored provider, casts the result to SyncExperimentsInteractor and
 * constructs a new resolver through newInstance.
 */
package com.yandex.dalveto.androidapp.resources.v2.domain.interactors;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTaskDataResolverImpl_Factory implements Factory {
  private final Provider experimentsInteractorProvider;

  public CommonTaskDataResolverImpl_Factory(
      Provider experimentsInteractorProvider) {
    this.experimentsInteractorProvider = experimentsInteractorProvider;
  }

  @Override
  public CommonTaskDataResolverImpl get() {
    return newInstance((SyncExperimentsInteractor) experimentsInteractorProvider.get());
  }

  public static CommonTaskDataResolverImpl_Factory create(
      Provider experimentsInteractorProvider) {
    return new CommonTaskDataResolverImpl_Factory(experimentsInteractorProvider);
  }

  /**
   * Constructs the resolver from an already resolved interactor. create, by contrast, only wraps
   * the provider and resolves nothing.
   */
  public static CommonTaskDataResolverImpl newInstance(
      SyncExperimentsInteractor experimentsInteractor) {
    return new CommonTaskDataResolverImpl(experimentsInteractor);
  }
}
