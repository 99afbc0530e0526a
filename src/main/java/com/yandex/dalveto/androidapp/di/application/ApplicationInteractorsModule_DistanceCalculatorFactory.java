/*
 * Supplies DistanceCalculator by calling the static
 * ApplicationInteractorsModule.distanceCalculator() directly, with a null result rejected by
 * checkNotNullFromProvides. The stateless factory is shared through a holder class, and nothing is
 * cached between get() calls.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways.DistanceCalculator;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationInteractorsModule_DistanceCalculatorFactory implements Factory<DistanceCalculator> {
  @Override
  public DistanceCalculator get() {
    return distanceCalculator();
  }

  /**
   * Always returns the single holder instance; no factory state is created per call.
   */
  public static ApplicationInteractorsModule_DistanceCalculatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistanceCalculator distanceCalculator() {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.distanceCalculator());
  }

  private static final class InstanceHolder {
    static final ApplicationInteractorsModule_DistanceCalculatorFactory INSTANCE = new ApplicationInteractorsModule_DistanceCalculatorFactory();
  }
}
