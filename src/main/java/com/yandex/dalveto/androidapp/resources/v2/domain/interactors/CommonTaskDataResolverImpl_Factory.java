package com.yandex.dalveto.androidapp.resources.v2.domain.interactors;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;

import sf.e_2;

import zg.a_2;

/**
 * Builds CommonTaskDataResolverImpl from a single experiments interactor source. Each get() call
 * resolves it and creates a new resolver.
 */
public final class CommonTaskDataResolverImpl_Factory implements e_2 {
  private final a_2 experimentsInteractorProvider;

  public CommonTaskDataResolverImpl_Factory(
      a_2 experimentsInteractorProvider) {
    this.experimentsInteractorProvider = experimentsInteractorProvider;
  }

  @Override
  public CommonTaskDataResolverImpl get() {
    return newInstance((SyncExperimentsInteractor) experimentsInteractorProvider.get());
  }

  public static CommonTaskDataResolverImpl_Factory create(
      a_2 experimentsInteractorProvider) {
    return new CommonTaskDataResolverImpl_Factory(experimentsInteractorProvider);
  }

  public static CommonTaskDataResolverImpl newInstance(
      SyncExperimentsInteractor experimentsInteractor) {
    return new CommonTaskDataResolverImpl(experimentsInteractor);
  }
}
