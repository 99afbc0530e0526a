package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import sf.d_2;
import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Factory for the workspace menu plugin point. Unlike the other three inputs, the plugins provider
 * is not resolved with get(); it is handed whole to d_2.a.
 */
public final class WorkspaceBuilder_Module_WorkspaceMenuPluginPointFactory implements e_2 {
  private final a_2 pluginsProvider;

  private final a_2 activityProvider;

  private final a_2 activityIndicatorStateStreamProvider;

  private final a_2 servicesSyncStreamProvider;

  public WorkspaceBuilder_Module_WorkspaceMenuPluginPointFactory(
      a_2 pluginsProvider, a_2 activityProvider,
      a_2 activityIndicatorStateStreamProvider,
      a_2 servicesSyncStreamProvider) {
    this.pluginsProvider = pluginsProvider;
    this.activityProvider = activityProvider;
    this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
    this.servicesSyncStreamProvider = servicesSyncStreamProvider;
  }

  @Override
  public MenuPluginPoint get() {
    // Java evaluates arguments left to right, so d_2.a receives the plugins provider before the
    // activity, indicator stream and sync stream are fetched. A null provider field surfaces here
    // as NullPointerException.
    return workspaceMenuPluginPoint(d_2.a(pluginsProvider), (TaskActivity) activityProvider.get(), (ActivityIndicatorStateStream) activityIndicatorStateStreamProvider.get(), (ServicesSyncStream) servicesSyncStreamProvider.get());
  }

  public static WorkspaceBuilder_Module_WorkspaceMenuPluginPointFactory create(
      a_2 pluginsProvider, a_2 activityProvider,
      a_2 activityIndicatorStateStreamProvider,
      a_2 servicesSyncStreamProvider) {
    return new WorkspaceBuilder_Module_WorkspaceMenuPluginPointFactory(pluginsProvider, activityProvider, activityIndicatorStateStreamProvider, servicesSyncStreamProvider);
  }

  /**
   * This static form lets callers pass an rf.a_2 plugins value they already hold.
   */
  public static MenuPluginPoint workspaceMenuPluginPoint(rf.a_2 plugins,
      TaskActivity activity, ActivityIndicatorStateStream activityIndicatorStateStream,
      ServicesSyncStream servicesSyncStream) {
    return (MenuPluginPoint) i_2.e(WorkspaceBuilder.Module.workspaceMenuPluginPoint(plugins, activity, activityIndicatorStateStream, servicesSyncStream));
  }
}
