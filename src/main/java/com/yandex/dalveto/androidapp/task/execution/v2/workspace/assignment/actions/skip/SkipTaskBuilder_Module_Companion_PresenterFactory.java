/*
 * Creates a SkipTaskPresenter from a TaskActivity and StandardErrorHandlers by calling
 * SkipTaskBuilder.Module.Companion.presenter. Every get() resolves both providers again and calls
 * the module method again.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SkipTaskBuilder_Module_Companion_PresenterFactory implements Factory<SkipTaskPresenter> {
  private final Provider<TaskActivity> activityProvider;

  private final Provider<StandardErrorHandlers> erorrHandlersProvider;

  public SkipTaskBuilder_Module_Companion_PresenterFactory(
      Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> erorrHandlersProvider) {
    this.activityProvider = activityProvider;
    this.erorrHandlersProvider = erorrHandlersProvider;
  }

  @Override
  public SkipTaskPresenter get() {
    // The activity is resolved before the error handlers. Nothing is cached here, so repeated
    // calls rebuild the presenter.
    return presenter(activityProvider.get(), erorrHandlersProvider.get());
  }

  public static SkipTaskBuilder_Module_Companion_PresenterFactory create(
      Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> erorrHandlersProvider) {
    return new SkipTaskBuilder_Module_Companion_PresenterFactory(activityProvider, erorrHandlersProvider);
  }

  // Static path that skips the providers entirely. get() delegates to it, so both routes share the
  // same null check.
  public static SkipTaskPresenter presenter(TaskActivity activity,
      StandardErrorHandlers erorrHandlers) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // presenter reaching callers.
    return Preconditions.checkNotNullFromProvides(SkipTaskBuilder.Module.Companion.presenter(activity, erorrHandlers));
  }
}
