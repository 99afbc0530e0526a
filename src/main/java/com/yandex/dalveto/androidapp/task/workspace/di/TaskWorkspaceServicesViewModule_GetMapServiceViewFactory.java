package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;

import i.c.e_2;
import i.c.j_2;

/**
 * Supplies the MapServiceView stored in the module. The component builder receives it as a
 * TaskWorkspaceMapServiceView.
 */
public final class TaskWorkspaceServicesViewModule_GetMapServiceViewFactory implements e_2<MapServiceView> {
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
   * Reads the module on every call. The field is final, so each call yields the same object.
   */
  public static MapServiceView getMapServiceView(TaskWorkspaceServicesViewModule instance) {
    MapServiceView mapServiceView = instance.getMapServiceView();
    j_2.e(mapServiceView);
    return mapServiceView;
  }
}
