/*
 * Supplies the module's stored MapServiceView to the graph and checks on each get that it is
 * non-null.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskWorkspaceServicesViewModule_GetMapServiceViewFactory implements Factory<MapServiceView> {
  private final TaskWorkspaceServicesViewModule module;

  public TaskWorkspaceServicesViewModule_GetMapServiceViewFactory(
      TaskWorkspaceServicesViewModule module) {
    this.module = module;
  }

  @Override
  public MapServiceView get() {
    return getMapServiceView(module);
  }

  public static TaskWorkspaceServicesViewModule_GetMapServiceViewFactory create(
      TaskWorkspaceServicesViewModule module) {
    return new TaskWorkspaceServicesViewModule_GetMapServiceViewFactory(module);
  }

  /**
   * Static, so it can be called with any module instance without creating a factory. It reads the
   * getter, throws if the value is null, and returns it.
   */
  public static MapServiceView getMapServiceView(TaskWorkspaceServicesViewModule instance) {
    MapServiceView mapServiceView = instance.getMapServiceView();
    Preconditions.checkNotNullFromProvides(mapServiceView);
    return mapServiceView;
  }
}
