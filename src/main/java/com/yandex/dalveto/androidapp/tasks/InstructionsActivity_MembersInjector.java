package com.yandex.dalveto.androidapp.tasks;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;

/**
 * Assigns mTaskSuitePoolProvider directly, so that field must stay non-private and in this
 * package.
 */
public final class InstructionsActivity_MembersInjector implements a_2<InstructionsActivity> {
  private final javax.a.a_2<TaskSuitePoolProvider> mTaskSuitePoolProvider;

  public InstructionsActivity_MembersInjector(javax.a.a_2<TaskSuitePoolProvider> mTaskSuitePoolProvider) {
    this.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
  }

  public static a_2<InstructionsActivity> create(
      javax.a.a_2<TaskSuitePoolProvider> mTaskSuitePoolProvider) {
    return new InstructionsActivity_MembersInjector(mTaskSuitePoolProvider);
  }

  @Override
  public void injectMembers(InstructionsActivity instance) {
    // get() is called on every injection.
    injectMTaskSuitePoolProvider(instance, mTaskSuitePoolProvider.get());
  }

  public static void injectMTaskSuitePoolProvider(InstructionsActivity instance,
      TaskSuitePoolProvider mTaskSuitePoolProvider) {
    instance.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
  }
}
