/*
 * Dagger factory for EnvInteractorImpl that keeps providers for its four collaborators (API
 * requests, experiments tracker, repository and date-time provider) and resolves them only when
 * get is called.
 */
package com.yandex.dalveto.androidapp.resources.env;

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsTracker;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvInteractorImpl_Factory implements Factory<EnvInteractorImpl> {
  private final Provider<EnvApiRequests> envApiRequestsProvider;

  private final Provider<ExperimentsTracker> experimentsTrackerProvider;

  private final Provider<EnvRepository> envRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory creates none of the
   * dependencies.
   */
  public EnvInteractorImpl_Factory(Provider<EnvApiRequests> envApiRequestsProvider,
      Provider<ExperimentsTracker> experimentsTrackerProvider,
      Provider<EnvRepository> envRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.envApiRequestsProvider = envApiRequestsProvider;
    this.experimentsTrackerProvider = experimentsTrackerProvider;
    this.envRepositoryProvider = envRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public EnvInteractorImpl get() {
    // Each call asks every provider again and builds a new interactor, so whether instances are
    // shared depends on the providers, not on this factory.
    return newInstance(
        envApiRequestsProvider.get(),
        experimentsTrackerProvider.get(),
        envRepositoryProvider.get(),
        dateTimeProvider.get());
  }

  /**
   * Static way to build the factory; it does the same as calling the constructor.
   */
  public static EnvInteractorImpl_Factory create(
      Provider<EnvApiRequests> envApiRequestsProvider,
      Provider<ExperimentsTracker> experimentsTrackerProvider,
      Provider<EnvRepository> envRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new EnvInteractorImpl_Factory(
        envApiRequestsProvider, experimentsTrackerProvider, envRepositoryProvider, dateTimeProvider);
  }

  /**
   * Builds the interactor directly from ready instances, without going through providers.
   */
  public static EnvInteractorImpl newInstance(EnvApiRequests envApiRequests,
      ExperimentsTracker experimentsTracker, EnvRepository envRepository,
      DateTimeProvider dateTimeProvider) {
    return new EnvInteractorImpl(envApiRequests, experimentsTracker, envRepository, dateTimeProvider);
  }
}
