/*
 * Supplies the WorkerManager by delegating to the WorkerModule's no-argument provideWorkerManager
 * on every get, with no dependency beyond the module itself.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideWorkerManagerFactory implements Factory<WorkerManager> {
  private final WorkerModule module;

  public WorkerModule_ProvideWorkerManagerFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public WorkerManager get() {
    return provideWorkerManager(module);
  }

  public static WorkerModule_ProvideWorkerManagerFactory create(WorkerModule module) {
    return new WorkerModule_ProvideWorkerManagerFactory(module);
  }

  public static WorkerManager provideWorkerManager(WorkerModule instance) {
    // The module's result is returned unchanged unless it is null, in which case
    // NullPointerException is thrown.
    return Preconditions.checkNotNull(instance.provideWorkerManager());
  }
}
