/*
 * Supplies TaskSuitePoolAPIRequests through the WorkerModule's no-argument
 * provideTaskSuitePoolAPIRequests. The factory needs nothing but the module and keeps no instance
 * between get calls.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideTaskSuitePoolAPIRequestsFactory implements Factory<TaskSuitePoolAPIRequests> {
  private final WorkerModule module;

  public WorkerModule_ProvideTaskSuitePoolAPIRequestsFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public TaskSuitePoolAPIRequests get() {
    return provideTaskSuitePoolAPIRequests(module);
  }

  public static WorkerModule_ProvideTaskSuitePoolAPIRequestsFactory create(WorkerModule module) {
    return new WorkerModule_ProvideTaskSuitePoolAPIRequestsFactory(module);
  }

  public static TaskSuitePoolAPIRequests provideTaskSuitePoolAPIRequests(WorkerModule instance) {
    // The module result goes through Preconditions.checkNotNull, so a null value ends in
    // NullPointerException instead of reaching code that injects it.
    return Preconditions.checkNotNull(instance.provideTaskSuitePoolAPIRequests());
  }
}
