/*
 * Supplies a PoolsInAreaRepository from a WorkerModule through Dagger's Factory interface,
 * forwarding get() to a static null-checked helper.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvidePoolsInAreaRepositoryFactory implements Factory<PoolsInAreaRepository> {
  private final WorkerModule module;

  public WorkerModule_ProvidePoolsInAreaRepositoryFactory(WorkerModule module) {
    this.module = module;
  }

  /**
   * Each call returns a new PoolsInAreaRepositoryImpl, because the module method builds one every
   * time and nothing here caches it.
   */
  @Override
  public PoolsInAreaRepository get() {
    return providePoolsInAreaRepository(module);
  }

  public static WorkerModule_ProvidePoolsInAreaRepositoryFactory create(WorkerModule module) {
    return new WorkerModule_ProvidePoolsInAreaRepositoryFactory(module);
  }

  public static PoolsInAreaRepository providePoolsInAreaRepository(WorkerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePoolsInAreaRepository());
  }
}
