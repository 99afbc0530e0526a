/*
 * Creates a SkipTaskPresenter from a TaskActivity and StandardErrorHandlers through
 * SkipTaskBuilder.Module.presenter. The component memoizes this factory with DoubleCheck, so the
 * interactor and inject see the same presenter.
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
public final class SkipTaskBuilder_Module_PresenterFactory implements Factory<SkipTaskPresenter> {
  private final Provider<TaskActivity> activityProvider;

  private final Provider<StandardErrorHandlers> erorrHandlersProvider;

  public SkipTaskBuilder_Module_PresenterFactory(Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> erorrHandlersProvider) {
    this.activityProvider = activityProvider;
    this.erorrHandlersProvider = erorrHandlersProvider;
  }

  @Override
  public SkipTaskPresenter get() {
    // The activity is fetched from the parent component before the error handlers. Both providers
    // are unscoped, so the parent is asked on each call that reaches here.
    return presenter(activityProvider.get(), erorrHandlersProvider.get());
  }

  public static SkipTaskBuilder_Module_PresenterFactory create(
      Provider<TaskActivity> activityProvider,
      Provider<StandardErrorHandlers> erorrHandlersProvider) {
    return new SkipTaskBuilder_Module_PresenterFactory(activityProvider, erorrHandlersProvider);
  }

  // Static route that get() delegates to, keeping a single null check for both paths.
  public static SkipTaskPresenter presenter(TaskActivity activity,
      StandardErrorHandlers erorrHandlers) {
    // A null presenter from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SkipTaskBuilder.Module.presenter(activity, erorrHandlers));
  }
}
