/*
 * Gives out the module's FileServiceView on every get; it is the same object the request
 * indication strategy calls into.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.task.workspace.view.impl.FileServiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskWorkspaceServicesViewModule_GetFileServiceViewFactory implements Factory<FileServiceView> {
  private final TaskWorkspaceServicesViewModule module;

  public TaskWorkspaceServicesViewModule_GetFileServiceViewFactory(
      TaskWorkspaceServicesViewModule module) {
    this.module = module;
  }

  @Override
  public FileServiceView get() {
    // No caching here. Each get reads the module again, but the module keeps the view in a final
    // field, so every call yields the same object.
    return getFileServiceView(module);
  }

  public static TaskWorkspaceServicesViewModule_GetFileServiceViewFactory create(
      TaskWorkspaceServicesViewModule module) {
    return new TaskWorkspaceServicesViewModule_GetFileServiceViewFactory(module);
  }

  /**
   * Follows the same shape as the other module getter factories: read the value, pass it to Preconditions.e,
   * return it.
   */
  public static FileServiceView getFileServiceView(TaskWorkspaceServicesViewModule instance) {
    FileServiceView fileServiceView = instance.getFileServiceView();
    // Throws on null, so consumers of FileServiceView can rely on a non-null value.
    Preconditions.checkNotNullFromProvides(fileServiceView);
    return fileServiceView;
  }
}
