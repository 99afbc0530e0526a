/*
 * Injects the activity's mTaskSuitePoolProvider field. injectMembers takes one value from the
 * stored provider per call and assigns it through the static injectMTaskSuitePoolProvider, which
 * writes the package-private field directly. The field must be set before doLoadInstruction runs,
 * because the load starts with a call on it.
 */
package com.yandex.dalveto.androidapp.tasks;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import javax.inject.Provider;

public final class InstructionsActivity_MembersInjector implements MembersInjector<InstructionsActivity> {
  private final Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider;

  public InstructionsActivity_MembersInjector(Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider) {
    this.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
  }

  public static MembersInjector<InstructionsActivity> create(
      Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider) {
    return new InstructionsActivity_MembersInjector(mTaskSuitePoolProvider);
  }

  @Override
  public void injectMembers(InstructionsActivity instance) {
    injectMTaskSuitePoolProvider(instance, mTaskSuitePoolProvider.get());
  }

  public static void injectMTaskSuitePoolProvider(InstructionsActivity instance,
      TaskSuitePoolProvider mTaskSuitePoolProvider) {
    instance.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
  }
}
