/*
 * Supplies DistanceCalculator from ApplicationInteractorsModule.Companion.distanceCalculator() and
 * rejects a null result with checkNotNullFromProvides. The factory has no fields, so create()
 * always returns one shared instance, and get() calls the module on each use.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways.DistanceCalculator;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationInteractorsModule_Companion_DistanceCalculatorFactory implements Factory<DistanceCalculator> {
  @Override
  public DistanceCalculator get() {
    return distanceCalculator();
  }

  public static ApplicationInteractorsModule_Companion_DistanceCalculatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistanceCalculator distanceCalculator() {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.distanceCalculator());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    static final ApplicationInteractorsModule_Companion_DistanceCalculatorFactory INSTANCE = new ApplicationInteractorsModule_Companion_DistanceCalculatorFactory();
  }
}
