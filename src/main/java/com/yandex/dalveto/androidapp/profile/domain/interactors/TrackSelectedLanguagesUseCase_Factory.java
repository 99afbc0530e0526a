package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence.TrackingHistoryRepository;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import sf.e_2;

import zg.a_2;

/**
 * Each get() returns a new TrackSelectedLanguagesUseCase. The worker manager provider comes first
 * and the tracking history provider second, and both are typed a_2, so order is not
 * compiler-checked.
 */
public final class TrackSelectedLanguagesUseCase_Factory implements e_2 {
  private final a_2 workerManagerProvider;

  private final a_2 trackingHistoryRepositoryProvider;

  public TrackSelectedLanguagesUseCase_Factory(a_2 workerManagerProvider,
      a_2 trackingHistoryRepositoryProvider) {
    this.workerManagerProvider = workerManagerProvider;
    this.trackingHistoryRepositoryProvider = trackingHistoryRepositoryProvider;
  }

  @Override
  public TrackSelectedLanguagesUseCase get() {
    // Both providers are resolved per call, so the use case sees their current values.
    return newInstance((WorkerManager) workerManagerProvider.get(), (TrackingHistoryRepository) trackingHistoryRepositoryProvider.get());
  }

  public static TrackSelectedLanguagesUseCase_Factory create(
      a_2 workerManagerProvider,
      a_2 trackingHistoryRepositoryProvider) {
    return new TrackSelectedLanguagesUseCase_Factory(workerManagerProvider, trackingHistoryRepositoryProvider);
  }

  public static TrackSelectedLanguagesUseCase newInstance(WorkerManager workerManager,
      TrackingHistoryRepository trackingHistoryRepository) {
    return new TrackSelectedLanguagesUseCase(workerManager, trackingHistoryRepository);
  }
}
