/*
 * Produces FetchNearbyBalloonsStep objects from a Provider of PoolsInAreaInteractor. The
 * constructor or create stores the provider, get resolves it once per call, and newInstance passes
 * the resolved interactor straight to the step's constructor.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link FetchNearbyBalloonsStep} instances.
 */
public final class FetchNearbyBalloonsStep_Factory implements Factory<FetchNearbyBalloonsStep> {
  private final Provider<PoolsInAreaInteractor> poolsInAreaInteractorProvider;

  public FetchNearbyBalloonsStep_Factory(
      Provider<PoolsInAreaInteractor> poolsInAreaInteractorProvider) {
    this.poolsInAreaInteractorProvider = poolsInAreaInteractorProvider;
  }

  /**
   * Each call builds a new step and queries the provider again. Successive steps share one
   * interactor only if the provider returns the same object each time.
   */
  @Override
  public FetchNearbyBalloonsStep get() {
    return newInstance(poolsInAreaInteractorProvider.get());
  }

  public static FetchNearbyBalloonsStep_Factory create(
      Provider<PoolsInAreaInteractor> poolsInAreaInteractorProvider) {
    return new FetchNearbyBalloonsStep_Factory(poolsInAreaInteractorProvider);
  }

  public static FetchNearbyBalloonsStep newInstance(
      PoolsInAreaInteractor poolsInAreaInteractor) {
    return new FetchNearbyBalloonsStep(poolsInAreaInteractor);
  }
}
