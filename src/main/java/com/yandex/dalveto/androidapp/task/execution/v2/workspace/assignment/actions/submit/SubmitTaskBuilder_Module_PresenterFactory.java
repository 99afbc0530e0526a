/*
 * Supplies a SubmitTaskPresenter by resolving the activity, the error handlers and the hint
 * controller from three stored providers. get casts the values and passes them to the static
 * presenter method, which delegates to SubmitTaskBuilder.Module.presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmitTaskBuilder_Module_PresenterFactory implements Factory {
  private final Provider activityProvider;

  private final Provider errorHandlersProvider;

  private final Provider hintControllerProvider;

  public SubmitTaskBuilder_Module_PresenterFactory(Provider activityProvider,
      Provider errorHandlersProvider,
      Provider hintControllerProvider) {
    this.activityProvider = activityProvider;
    this.errorHandlersProvider = errorHandlersProvider;
    this.hintControllerProvider = hintControllerProvider;
  }

  public static SubmitTaskBuilder_Module_PresenterFactory create(
      Provider activityProvider, Provider errorHandlersProvider,
      Provider hintControllerProvider) {
    return new SubmitTaskBuilder_Module_PresenterFactory(activityProvider, errorHandlersProvider, hintControllerProvider);
  }

  public static SubmitTaskPresenter presenter(TaskActivity activity,
      StandardErrorHandlers errorHandlers, DialogHintController hintController) {
    // A null return from the module method raises a NullPointerException here instead of being
    // passed on to whatever depends on the presenter.
    return Preconditions.checkNotNullFromProvides(SubmitTaskBuilder.Module.presenter(activity, errorHandlers, hintController));
  }

  @Override
  public SubmitTaskPresenter get() {
    // Nothing is cached, so every call resolves all three providers again and builds a new
    // presenter through the module.
    return presenter((TaskActivity) activityProvider.get(), (StandardErrorHandlers) errorHandlersProvider.get(), (DialogHintController) hintControllerProvider.get());
  }
}
