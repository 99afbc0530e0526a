/*
 * Supplies ExtTecAPIRequests by forwarding get() to WorkerModule.provideExtTecAPIRequests, which
 * uses the createExtTecAPIRequests hook.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideExtTecAPIRequestsFactory implements Factory<ExtTecAPIRequests> {
  private final WorkerModule module;

  public WorkerModule_ProvideExtTecAPIRequestsFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public ExtTecAPIRequests get() {
    return provideExtTecAPIRequests(module);
  }

  public static WorkerModule_ProvideExtTecAPIRequestsFactory create(WorkerModule module) {
    return new WorkerModule_ProvideExtTecAPIRequestsFactory(module);
  }

  /**
   * Static, so a caller that holds a module but no factory gets the same null-checked result. A
   * null from an overridden hook raises NullPointerException.
   */
  public static ExtTecAPIRequests provideExtTecAPIRequests(WorkerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtTecAPIRequests());
  }
}
