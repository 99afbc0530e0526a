package com.yandex.dalveto.androidapp.resources.experiments.domain.interactors;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import sf.e_2;

import zg.a_2;

public final class SyncExperimentsInteractorImpl_Factory implements e_2 {
  private final a_2 envInteractorProvider;

  private final a_2 platformVersionServiceProvider;

  /**
   * Both parameters share the type a_2, so swapping them still compiles. The swap shows up only as
   * a ClassCastException in get(). The order here, env first, differs from
   * ExperimentsInteractorImpl_Factory.
   */
  public SyncExperimentsInteractorImpl_Factory(a_2 envInteractorProvider,
      a_2 platformVersionServiceProvider) {
    this.envInteractorProvider = envInteractorProvider;
    this.platformVersionServiceProvider = platformVersionServiceProvider;
  }

  @Override
  public SyncExperimentsInteractorImpl get() {
    // The casts are checked here, once per call, and a new interactor is built every time.
    return newInstance((EnvInteractor) envInteractorProvider.get(), (PlatformVersionService) platformVersionServiceProvider.get());
  }

  public static SyncExperimentsInteractorImpl_Factory create(
      a_2 envInteractorProvider,
      a_2 platformVersionServiceProvider) {
    return new SyncExperimentsInteractorImpl_Factory(envInteractorProvider, platformVersionServiceProvider);
  }

  public static SyncExperimentsInteractorImpl newInstance(EnvInteractor envInteractor,
      PlatformVersionService platformVersionService) {
    return new SyncExperimentsInteractorImpl(envInteractor, platformVersionService);
  }
}
