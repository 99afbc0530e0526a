/*
 * Fills the fragment's TaskSuitePoolProvider from a Provider: create wraps the provider in an
 * injector, and injectMembers fetches an instance and writes it straight into the fragment's
 * package-private field.
 */
package com.yandex.dalveto.androidapp.tasks.done;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import javax.inject.Provider;

public final class DoneTasksFragment_MembersInjector implements MembersInjector<DoneTasksFragment> {
  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  public DoneTasksFragment_MembersInjector(Provider<TaskSuitePoolProvider> taskSuitePoolProvider) {
    this.taskSuitePoolProvider = taskSuitePoolProvider;
  }

  public static MembersInjector<DoneTasksFragment> create(
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider) {
    return new DoneTasksFragment_MembersInjector(taskSuitePoolProvider);
  }

  @Override
  public void injectMembers(DoneTasksFragment instance) {
    // Provider.get is called on every injection, so whether instances are shared depends on how
    // the provider is bound.
    injectTaskSuitePoolProvider(instance, taskSuitePoolProvider.get());
  }

  public static void injectTaskSuitePoolProvider(DoneTasksFragment instance,
      TaskSuitePoolProvider taskSuitePoolProvider) {
    instance.taskSuitePoolProvider = taskSuitePoolProvider;
  }
}
