/*
 * Returns the module's stored FileRequester each time get is called. The static getFileRequester
 * does the work and can also be called with any module instance.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskWorkspaceServicesViewModule_GetFileRequesterFactory implements Factory<FileRequester> {
  private final TaskWorkspaceServicesViewModule module;

  public TaskWorkspaceServicesViewModule_GetFileRequesterFactory(
      TaskWorkspaceServicesViewModule module) {
    this.module = module;
  }

  @Override
  public FileRequester get() {
    return getFileRequester(module);
  }

  public static TaskWorkspaceServicesViewModule_GetFileRequesterFactory create(
      TaskWorkspaceServicesViewModule module) {
    return new TaskWorkspaceServicesViewModule_GetFileRequesterFactory(module);
  }

  /**
   * Calls Preconditions.e on the value before returning it. The saved-state factory is the only sibling that
   * skips this.
   */
  public static FileRequester getFileRequester(TaskWorkspaceServicesViewModule instance) {
    FileRequester fileRequester = instance.getFileRequester();
    // A null here throws instead of being injected. The module constructor also rejects null, so
    // the same value passes both checks.
    Preconditions.checkNotNullFromProvides(fileRequester);
    return fileRequester;
  }
}
