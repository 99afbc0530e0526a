/*
 * Supplies a WorkManager from DalvetoApplicationModule. get() passes the held module to the static
 * provideWorkManager, which calls the module's no-argument provider and null-checks the result
 * before returning it.
 */
package com.yandex.dalveto.androidapp.di;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvetoApplicationModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final DalvetoApplicationModule module;

  public DalvetoApplicationModule_ProvideWorkManagerFactory(DalvetoApplicationModule module) {
    this.module = module;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(module);
  }

  public static DalvetoApplicationModule_ProvideWorkManagerFactory create(
      DalvetoApplicationModule module) {
    return new DalvetoApplicationModule_ProvideWorkManagerFactory(module);
  }

  /**
   * The module alone decides whether each call returns the same WorkManager; this method keeps no
   * reference to it.
   */
  public static WorkManager provideWorkManager(DalvetoApplicationModule instance) {
    WorkManager workManager = instance.provideWorkManager();
    // rejects a null result
    Preconditions.checkNotNullFromProvides(workManager);
    return workManager;
  }
}
