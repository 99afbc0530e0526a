/*
 * Dagger factory that obtains the Worker by calling provideWorker on the WorkerModule instance it
 * holds.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.resources.Worker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideWorkerFactory implements Factory<Worker> {
  private final WorkerModule module;

  public WorkerModule_ProvideWorkerFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public Worker get() {
    return provideWorker(module);
  }

  public static WorkerModule_ProvideWorkerFactory create(WorkerModule module) {
    return new WorkerModule_ProvideWorkerFactory(module);
  }

  public static Worker provideWorker(WorkerModule instance) {
    // A null result from the module is rejected by checkNotNullFromProvides with a
    // NullPointerException rather than returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWorker());
  }
}
