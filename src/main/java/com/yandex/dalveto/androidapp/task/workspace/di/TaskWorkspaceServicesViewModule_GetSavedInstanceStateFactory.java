/*
 * Returns the module's saved-state Bundle, which is null whenever the builder was given null.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import android.os.Bundle;

import dagger.internal.Factory;

public final class TaskWorkspaceServicesViewModule_GetSavedInstanceStateFactory implements Factory<Bundle> {
  private final TaskWorkspaceServicesViewModule module;

  public TaskWorkspaceServicesViewModule_GetSavedInstanceStateFactory(
      TaskWorkspaceServicesViewModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return getSavedInstanceState(module);
  }

  public static TaskWorkspaceServicesViewModule_GetSavedInstanceStateFactory create(
      TaskWorkspaceServicesViewModule module) {
    return new TaskWorkspaceServicesViewModule_GetSavedInstanceStateFactory(module);
  }

  public static Bundle getSavedInstanceState(TaskWorkspaceServicesViewModule instance) {
    // Unlike its sibling factories, this one has no non-null check, so a null passes through to
    // whatever injects the Bundle.
    return instance.getSavedInstanceState();
  }
}
