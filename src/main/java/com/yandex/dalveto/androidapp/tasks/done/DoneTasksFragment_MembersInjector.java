package com.yandex.dalveto.androidapp.tasks.done;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;

/**
 * Fills DoneTasksFragment's taskSuitePoolProvider field.
 */
public final class DoneTasksFragment_MembersInjector implements a_2<DoneTasksFragment> {
  private final javax.a.a_2<TaskSuitePoolProvider> taskSuitePoolProvider;

  public DoneTasksFragment_MembersInjector(javax.a.a_2<TaskSuitePoolProvider> taskSuitePoolProvider) {
    this.taskSuitePoolProvider = taskSuitePoolProvider;
  }

  public static a_2<DoneTasksFragment> create(
      javax.a.a_2<TaskSuitePoolProvider> taskSuitePoolProvider) {
    return new DoneTasksFragment_MembersInjector(taskSuitePoolProvider);
  }

  @Override
  public void injectMembers(DoneTasksFragment instance) {
    // The instance passed in is assigned directly to the fragment's package-private field.
    injectTaskSuitePoolProvider(instance, taskSuitePoolProvider.get());
  }

  public static void injectTaskSuitePoolProvider(DoneTasksFragment instance,
      TaskSuitePoolProvider taskSuitePoolProvider) {
    instance.taskSuitePoolProvider = taskSuitePoolProvider;
  }
}
