package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import sf.d_2;
import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Assignment counterpart of the workspace menu factory. It has the same four inputs and return
 * type; only the module method it calls differs.
 */
public final class AssignmentBuilder_Module_AssignmentMenuPluginPointFactory implements e_2 {
  private final a_2 pluginsProvider;

  private final a_2 activityProvider;

  private final a_2 activityIndicatorStateStreamProvider;

  private final a_2 servicesSyncStreamProvider;

  public AssignmentBuilder_Module_AssignmentMenuPluginPointFactory(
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
    // The plugins provider goes to d_2.a whole. The other three are fetched on each call, left to
    // right, and cast, so a wrong type throws ClassCastException here.
    return assignmentMenuPluginPoint(d_2.a(pluginsProvider), (TaskActivity) activityProvider.get(), (ActivityIndicatorStateStream) activityIndicatorStateStreamProvider.get(), (ServicesSyncStream) servicesSyncStreamProvider.get());
  }

  public static AssignmentBuilder_Module_AssignmentMenuPluginPointFactory create(
      a_2 pluginsProvider, a_2 activityProvider,
      a_2 activityIndicatorStateStreamProvider,
      a_2 servicesSyncStreamProvider) {
    return new AssignmentBuilder_Module_AssignmentMenuPluginPointFactory(pluginsProvider, activityProvider, activityIndicatorStateStreamProvider, servicesSyncStreamProvider);
  }

  public static MenuPluginPoint assignmentMenuPluginPoint(rf.a_2 plugins,
      TaskActivity activity, ActivityIndicatorStateStream activityIndicatorStateStream,
      ServicesSyncStream servicesSyncStream) {
    return (MenuPluginPoint) i_2.e(AssignmentBuilder.Module.assignmentMenuPluginPoint(plugins, activity, activityIndicatorStateStream, servicesSyncStream));
  }
}
