/*
 * Hands out the module's stored SandboxChannel on each get and fails if the module returns null.
 * create and the constructor only capture the module; getAppChannel is the static path that get
 * uses.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskWorkspaceServicesViewModule_GetAppChannelFactory implements Factory<SandboxChannel> {
  private final TaskWorkspaceServicesViewModule module;

  public TaskWorkspaceServicesViewModule_GetAppChannelFactory(TaskWorkspaceServicesViewModule module) {
    this.module = module;
  }

  @Override
  public SandboxChannel get() {
    return getAppChannel(module);
  }

  public static TaskWorkspaceServicesViewModule_GetAppChannelFactory create(
      TaskWorkspaceServicesViewModule module) {
    return new TaskWorkspaceServicesViewModule_GetAppChannelFactory(module);
  }

  /**
   * The value is passed to Preconditions.e before it is returned, as in every sibling factory except the
   * saved-state one.
   */
  public static SandboxChannel getAppChannel(TaskWorkspaceServicesViewModule instance) {
    SandboxChannel appChannel = instance.getAppChannel();
    // checkNotNullFromProvides throws on null, so the channel this factory provides is never null
    // when it reaches a consumer.
    Preconditions.checkNotNullFromProvides(appChannel);
    return appChannel;
  }
}
