/*
 * Dagger factory that obtains PoolsInAreaApiRequests by calling the matching provide method on the
 * WorkerModule instance it holds.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaApiRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvidePoolsInAreaApiRequestsFactory implements Factory<PoolsInAreaApiRequests> {
  /**
   * The same module instance serves every get() call, so any state the module keeps is shared
   * across calls.
   */
  private final WorkerModule module;

  public WorkerModule_ProvidePoolsInAreaApiRequestsFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public PoolsInAreaApiRequests get() {
    return providePoolsInAreaApiRequests(module);
  }

  public static WorkerModule_ProvidePoolsInAreaApiRequestsFactory create(WorkerModule module) {
    return new WorkerModule_ProvidePoolsInAreaApiRequestsFactory(module);
  }

  public static PoolsInAreaApiRequests providePoolsInAreaApiRequests(WorkerModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePoolsInAreaApiRequests());
  }
}
