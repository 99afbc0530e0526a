/*
 * Supplies TaskSuitePoolsGroupApiRequests by calling the WorkerModule's no-argument
 * provideTaskSuitePoolsGroupApiRequests each time get runs. The same type is one of the inputs
 * taken by the TaskSuitePoolProvider factory in this package.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideTaskSuitePoolsGroupApiRequestsFactory implements Factory<TaskSuitePoolsGroupApiRequests> {
  private final WorkerModule module;

  public WorkerModule_ProvideTaskSuitePoolsGroupApiRequestsFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public TaskSuitePoolsGroupApiRequests get() {
    return provideTaskSuitePoolsGroupApiRequests(module);
  }

  public static WorkerModule_ProvideTaskSuitePoolsGroupApiRequestsFactory create(
      WorkerModule module) {
    return new WorkerModule_ProvideTaskSuitePoolsGroupApiRequestsFactory(module);
  }

  public static TaskSuitePoolsGroupApiRequests provideTaskSuitePoolsGroupApiRequests(
      WorkerModule instance) {
    // Preconditions.checkNotNull rejects a null module result with NullPointerException before it
    // can reach that pool provider factory or any other consumer.
    return Preconditions.checkNotNull(instance.provideTaskSuitePoolsGroupApiRequests());
  }
}
