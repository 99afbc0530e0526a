/*
 * Dagger factory that builds ExperimentsInteractorImpl from five dependencies: the local
 * experiments repository, the group generator, the tracker, the platform version service and the
 * env interactor. The constructor and create() store the five providers. get() draws one value
 * from each provider, casts it to its expected type and hands all five to newInstance(), which
 * calls the interactor's constructor in that same order.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.interactors;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsTracker;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsGroupGenerator;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsRepository;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsInteractorImpl_Factory implements Factory {
  private final Provider localExperimentsRepositoryProvider;

  private final Provider experimentsGroupGeneratorProvider;

  private final Provider experimentsTrackerProvider;

  private final Provider platformVersionServiceProvider;

  private final Provider envInteractorProvider;

  /**
   * Parameter order must line up with the casts in get(). Every parameter is a raw Provider, so a
   * swapped pair compiles and fails only as a ClassCastException when get() runs.
   */
  public ExperimentsInteractorImpl_Factory(
      Provider localExperimentsRepositoryProvider,
      Provider experimentsGroupGeneratorProvider,
      Provider experimentsTrackerProvider,
      Provider platformVersionServiceProvider,
      Provider envInteractorProvider) {
    this.localExperimentsRepositoryProvider = localExperimentsRepositoryProvider;
    this.experimentsGroupGeneratorProvider = experimentsGroupGeneratorProvider;
    this.experimentsTrackerProvider = experimentsTrackerProvider;
    this.platformVersionServiceProvider = platformVersionServiceProvider;
    this.envInteractorProvider = envInteractorProvider;
  }

  @Override
  public ExperimentsInteractorImpl get() {
    // Providers are queried left to right on every call, so each get() returns a new interactor.
    // Whether its dependencies are shared depends only on what each provider returns.
    return newInstance((LocalExperimentsRepository) localExperimentsRepositoryProvider.get(), (LocalExperimentsGroupGenerator) experimentsGroupGeneratorProvider.get(), (ExperimentsTracker) experimentsTrackerProvider.get(), (PlatformVersionService) platformVersionServiceProvider.get(), (EnvInteractor) envInteractorProvider.get());
  }

  public static ExperimentsInteractorImpl_Factory create(
      Provider localExperimentsRepositoryProvider,
      Provider experimentsGroupGeneratorProvider,
      Provider experimentsTrackerProvider,
      Provider platformVersionServiceProvider,
      Provider envInteractorProvider) {
    return new ExperimentsInteractorImpl_Factory(localExperimentsRepositoryProvider, experimentsGroupGeneratorProvider, experimentsTrackerProvider, platformVersionServiceProvider, envInteractorProvider);
  }

  /**
   * Lets code that already holds the five dependencies build the interactor directly, without
   * providers or casts.
   */
  public static ExperimentsInteractorImpl newInstance(
      LocalExperimentsRepository localExperimentsRepository,
      LocalExperimentsGroupGenerator experimentsGroupGenerator, ExperimentsTracker experimentsTracker,
      PlatformVersionService platformVersionService, EnvInteractor envInteractor) {
    return new ExperimentsInteractorImpl(localExperimentsRepository, experimentsGroupGenerator, experimentsTracker, platformVersionService, envInteractor);
  }
}
