/*
 * Wraps ProjectComplaintsBuilder.Module.presenter as a Dagger Factory. The component memoizes it
 * through DoubleCheck, so one presenter per component reaches both the interactor and inject().
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectComplaintsBuilder_Module_PresenterFactory implements Factory<ProjectComplaintsPresenter> {
  private final Provider<TaskActivity> activityProvider;

  public ProjectComplaintsBuilder_Module_PresenterFactory(Provider<TaskActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ProjectComplaintsPresenter get() {
    // In the component, the activity provider asks the parent component for the activity at the
    // moment of this call.
    return presenter(activityProvider.get());
  }

  public static ProjectComplaintsBuilder_Module_PresenterFactory create(
      Provider<TaskActivity> activityProvider) {
    return new ProjectComplaintsBuilder_Module_PresenterFactory(activityProvider);
  }

  public static ProjectComplaintsPresenter presenter(TaskActivity activity) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ProjectComplaintsBuilder.Module.presenter(activity));
  }
}
