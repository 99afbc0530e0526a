/*
 * Produces a FinishTaskPresenter from the TaskActivity and StandardErrorHandlers: get() resolves
 * both providers on each call and passes them to the static presenter method, which delegates to
 * FinishTaskBuilder.Module.Companion.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishTaskBuilder_Module_Companion_PresenterFactory implements Factory<FinishTaskPresenter> {
  private final Provider<TaskActivity> activityProvider;

  private final Provider<StandardErrorHandlers> errorHandlersProvider;

  public FinishTaskBuilder_Module_Companion_PresenterFactory(
      Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> errorHandlersProvider) {
    // Only stores the providers; nothing is resolved until get().
    this.activityProvider = activityProvider;
    this.errorHandlersProvider = errorHandlersProvider;
  }

  @Override
  public FinishTaskPresenter get() {
    // Nothing is cached here, so a second get() calls the module method again.
    return presenter(activityProvider.get(), errorHandlersProvider.get());
  }

  public static FinishTaskBuilder_Module_Companion_PresenterFactory create(
      Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> errorHandlersProvider) {
    return new FinishTaskBuilder_Module_Companion_PresenterFactory(activityProvider, errorHandlersProvider);
  }

  public static FinishTaskPresenter presenter(TaskActivity activity,
      StandardErrorHandlers errorHandlers) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(FinishTaskBuilder.Module.Companion.presenter(activity, errorHandlers));
  }
}
