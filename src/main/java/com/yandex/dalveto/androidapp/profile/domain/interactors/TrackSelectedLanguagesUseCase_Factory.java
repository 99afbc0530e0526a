/*
 * Builds TrackSelectedLanguagesUseCase from a WorkerManager and a TrackingHistoryRepository. The
 * constructor and create() store two providers, get() resolves and casts both, and newInstance
 * calls the use case constructor.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence.TrackingHistoryRepository;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new TrackSelectedLanguagesUseCase. The worker manager provider comes first
 * and the tracking history provider second, and both are typed Provider, so order is not
 * compiler-checked.
 */
public final class TrackSelectedLanguagesUseCase_Factory implements Factory {
  private final Provider workerManagerProvider;

  private final Provider trackingHistoryRepositoryProvider;

  public TrackSelectedLanguagesUseCase_Factory(Provider workerManagerProvider,
      Provider trackingHistoryRepositoryProvider) {
    this.workerManagerProvider = workerManagerProvider;
    this.trackingHistoryRepositoryProvider = trackingHistoryRepositoryProvider;
  }

  @Override
  public TrackSelectedLanguagesUseCase get() {
    // A provider that returns an object of another type fails here with ClassCastException, not
    // when the factory is built, because the casts run only in get().
    return newInstance((WorkerManager) workerManagerProvider.get(), (TrackingHistoryRepository) trackingHistoryRepositoryProvider.get());
  }

  public static TrackSelectedLanguagesUseCase_Factory create(
      Provider workerManagerProvider,
      Provider trackingHistoryRepositoryProvider) {
    return new TrackSelectedLanguagesUseCase_Factory(workerManagerProvider, trackingHistoryRepositoryProvider);
  }

  /**
   * Skips the providers and takes resolved values, passing them unchanged to the constructor.
   */
  public static TrackSelectedLanguagesUseCase newInstance(WorkerManager workerManager,
      TrackingHistoryRepository trackingHistoryRepository) {
    return new TrackSelectedLanguagesUseCase(workerManager, trackingHistoryRepository);
  }
}
