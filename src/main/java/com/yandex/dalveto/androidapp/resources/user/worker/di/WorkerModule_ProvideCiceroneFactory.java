/*
 * Supplies the Cicerone that carries navigation by calling WorkerModule.provideCicerone through a
 * null-checked static helper.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideCiceroneFactory implements Factory<Cicerone> {
  private final WorkerModule module;

  public WorkerModule_ProvideCiceroneFactory(WorkerModule module) {
    this.module = module;
  }

  /**
   * Each call creates a new Cicerone with its own router, so the router and navigator holder must
   * get one shared instance to stay connected.
   */
  @Override
  public Cicerone get() {
    return provideCicerone(module);
  }

  public static WorkerModule_ProvideCiceroneFactory create(WorkerModule module) {
    return new WorkerModule_ProvideCiceroneFactory(module);
  }

  public static Cicerone provideCicerone(WorkerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCicerone());
  }
}
