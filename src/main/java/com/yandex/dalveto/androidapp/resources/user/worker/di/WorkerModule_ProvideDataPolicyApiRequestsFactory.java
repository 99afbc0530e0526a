/*
 * Supplies DataPolicyApiRequests through Dagger's Factory interface by delegating to WorkerModule,
 * whose provide method calls the overridable createDataPolicyApiRequests hook.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.DataPolicyApiRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideDataPolicyApiRequestsFactory implements Factory<DataPolicyApiRequests> {
  private final WorkerModule module;

  public WorkerModule_ProvideDataPolicyApiRequestsFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public DataPolicyApiRequests get() {
    return provideDataPolicyApiRequests(module);
  }

  public static WorkerModule_ProvideDataPolicyApiRequestsFactory create(WorkerModule module) {
    return new WorkerModule_ProvideDataPolicyApiRequestsFactory(module);
  }

  /**
   * The result passes through checkNotNullFromProvides, so an overriding hook that returns null
   * fails here with NullPointerException.
   */
  public static DataPolicyApiRequests provideDataPolicyApiRequests(WorkerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataPolicyApiRequests());
  }
}
