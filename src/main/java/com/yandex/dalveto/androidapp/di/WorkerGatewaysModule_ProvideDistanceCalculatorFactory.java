/*
 * Supplies a DistanceCalculator from WorkerGatewaysModule. get() passes the held module to the
 * static provideDistanceCalculator, which calls the module and null-checks the result. The module
 * constructs a new MapkitDistanceCalculator each time and nothing is cached here, so every get()
 * returns a fresh instance.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways.DistanceCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerGatewaysModule_ProvideDistanceCalculatorFactory implements Factory<DistanceCalculator> {
  private final WorkerGatewaysModule module;

  public WorkerGatewaysModule_ProvideDistanceCalculatorFactory(WorkerGatewaysModule module) {
    this.module = module;
  }

  @Override
  public DistanceCalculator get() {
    return provideDistanceCalculator(module);
  }

  public static WorkerGatewaysModule_ProvideDistanceCalculatorFactory create(
      WorkerGatewaysModule module) {
    return new WorkerGatewaysModule_ProvideDistanceCalculatorFactory(module);
  }

  /**
   * With the module shown, the null check always passes, because a newly constructed object is
   * never null.
   */
  public static DistanceCalculator provideDistanceCalculator(WorkerGatewaysModule instance) {
    DistanceCalculator calculator = instance.provideDistanceCalculator();
    // rejects a null result
    Preconditions.checkNotNullFromProvides(calculator);
    return calculator;
  }
}
