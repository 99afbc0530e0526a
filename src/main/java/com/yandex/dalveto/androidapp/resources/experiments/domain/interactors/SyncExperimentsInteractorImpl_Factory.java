/*
 * Dagger factory for SyncExperimentsInteractorImpl, which needs only the env interactor and the
 * platform version service. get() reads both providers, casts their values and passes them to
 * newInstance(), which forwards them to the interactor's constructor.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.interactors;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncExperimentsInteractorImpl_Factory implements Factory {
  private final Provider envInteractorProvider;

  private final Provider platformVersionServiceProvider;

  /**
   * Both parameters share the type Provider, so swapping them still compiles. The swap shows up only as
   * a ClassCastException in get(). The order here, env first, differs from
   * ExperimentsInteractorImpl_Factory.
   */
  public SyncExperimentsInteractorImpl_Factory(Provider envInteractorProvider,
      Provider platformVersionServiceProvider) {
    this.envInteractorProvider = envInteractorProvider;
    this.platformVersionServiceProvider = platformVersionServiceProvider;
  }

  @Override
  public SyncExperimentsInteractorImpl get() {
    // Each call yields a new SyncExperimentsInteractorImpl. The env provider is read before the
    // platform version provider.
    return newInstance((EnvInteractor) envInteractorProvider.get(), (PlatformVersionService) platformVersionServiceProvider.get());
  }

  public static SyncExperimentsInteractorImpl_Factory create(
      Provider envInteractorProvider,
      Provider platformVersionServiceProvider) {
    // Arguments pass straight through, keeping the env-first order that get() relies on.
    return new SyncExperimentsInteractorImpl_Factory(envInteractorProvider, platformVersionServiceProvider);
  }

  /**
   * Arguments arrive already typed and no casts happen, so a wrong type here is a compile error.
   */
  public static SyncExperimentsInteractorImpl newInstance(EnvInteractor envInteractor,
      PlatformVersionService platformVersionService) {
    return new SyncExperimentsInteractorImpl(envInteractor, platformVersionService);
  }
}
