/*
 * Produces a FinishTaskPresenter from the TaskActivity and StandardErrorHandlers by delegating to
 * FinishTaskBuilder.Module. The component in this package wraps it in DoubleCheck, so there a
 * single presenter serves both the interactor and member injection.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishTaskBuilder_Module_PresenterFactory implements Factory<FinishTaskPresenter> {
  private final Provider<TaskActivity> activityProvider;

  private final Provider<StandardErrorHandlers> errorHandlersProvider;

  public FinishTaskBuilder_Module_PresenterFactory(Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> errorHandlersProvider) {
    // Keeps only the provider references; the activity is not looked up until get().
    this.activityProvider = activityProvider;
    this.errorHandlersProvider = errorHandlersProvider;
  }

  @Override
  public FinishTaskPresenter get() {
    // Resolves the activity before the error handlers on each call.
    return presenter(activityProvider.get(), errorHandlersProvider.get());
  }

  public static FinishTaskBuilder_Module_PresenterFactory create(
      Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> errorHandlersProvider) {
    return new FinishTaskBuilder_Module_PresenterFactory(activityProvider, errorHandlersProvider);
  }

  public static FinishTaskPresenter presenter(TaskActivity activity,
      StandardErrorHandlers errorHandlers) {
    // A null presenter from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FinishTaskBuilder.Module.presenter(activity, errorHandlers));
  }
}
