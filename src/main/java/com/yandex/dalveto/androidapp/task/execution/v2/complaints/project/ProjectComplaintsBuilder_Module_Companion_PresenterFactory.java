/*
 * Adapts the Companion presenter method of ProjectComplaintsBuilder.Module to a Dagger Factory. On
 * each get() it takes the task activity from a provider and returns a new presenter without
 * caching.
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
public final class ProjectComplaintsBuilder_Module_Companion_PresenterFactory implements Factory<ProjectComplaintsPresenter> {
  private final Provider<TaskActivity> activityProvider;

  public ProjectComplaintsBuilder_Module_Companion_PresenterFactory(
      Provider<TaskActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ProjectComplaintsPresenter get() {
    // Resolves the activity provider on every call; any caching has to come from wrapping this
    // factory.
    return presenter(activityProvider.get());
  }

  public static ProjectComplaintsBuilder_Module_Companion_PresenterFactory create(
      Provider<TaskActivity> activityProvider) {
    return new ProjectComplaintsBuilder_Module_Companion_PresenterFactory(activityProvider);
  }

  public static ProjectComplaintsPresenter presenter(TaskActivity activity) {
    // Throws NullPointerException if the Companion method returns null.
    return Preconditions.checkNotNullFromProvides(ProjectComplaintsBuilder.Module.Companion.presenter(activity));
  }
}
