/*
 * Supplies the AssignmentPresenter that AssignmentBuilder.Module.presenter builds from the
 * TaskActivity and the StandardErrorHandlers. Both are resolved on each call to get(), and the
 * presenter is null-checked before it is returned.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_PresenterFactory implements Factory<AssignmentPresenter> {
  private final Provider<TaskActivity> activityProvider;

  private final Provider<StandardErrorHandlers> errorHandlersProvider;

  public AssignmentBuilder_Module_PresenterFactory(Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> errorHandlersProvider) {
    this.activityProvider = activityProvider;
    this.errorHandlersProvider = errorHandlersProvider;
  }

  @Override
  public AssignmentPresenter get() {
    // The activity is resolved first and the error handlers second, matching the module method;
    // each call asks both providers again.
    return presenter(activityProvider.get(), errorHandlersProvider.get());
  }

  public static AssignmentBuilder_Module_PresenterFactory create(
      Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> errorHandlersProvider) {
    return new AssignmentBuilder_Module_PresenterFactory(activityProvider, errorHandlersProvider);
  }

  public static AssignmentPresenter presenter(TaskActivity activity,
      StandardErrorHandlers standardErrorHandlers) {
    // A null presenter from the module method throws NullPointerException here, at injection time.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.presenter(activity, standardErrorHandlers));
  }
}
