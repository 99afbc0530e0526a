package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.Lazy;

/**
 * Factory for the workspace menu plugin point. Unlike the other three inputs, the plugins provider
 * is not resolved with get(); it is handed whole to DoubleCheck.lazy.
 */
public final class WorkspaceBuilder_Module_WorkspaceMenuPluginPointFactory implements Factory {
  private final Provider pluginsProvider;

  private final Provider activityProvider;

  private final Provider activityIndicatorStateStreamProvider;

  private final Provider servicesSyncStreamProvider;

  public WorkspaceBuilder_Module_WorkspaceMenuPluginPointFactory(
      Provider pluginsProvider, Provider activityProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider servicesSyncStreamProvider) {
    this.pluginsProvider = pluginsProvider;
    this.activityProvider = activityProvider;
    this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
    this.servicesSyncStreamProvider = servicesSyncStreamProvider;
  }

  @Override
  public MenuPluginPoint get() {
    // Java evaluates arguments left to right, so DoubleCheck.lazy receives the plugins provider before the
    // activity, indicator stream and sync stream are fetched. A null provider field surfaces here
    // as NullPointerException.
    return workspaceMenuPluginPoint(DoubleCheck.lazy(pluginsProvider), (TaskActivity) activityProvider.get(), (ActivityIndicatorStateStream) activityIndicatorStateStreamProvider.get(), (ServicesSyncStream) servicesSyncStreamProvider.get());
  }

  public static WorkspaceBuilder_Module_WorkspaceMenuPluginPointFactory create(
      Provider pluginsProvider, Provider activityProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider servicesSyncStreamProvider) {
    return new WorkspaceBuilder_Module_WorkspaceMenuPluginPointFactory(pluginsProvider, activityProvider, activityIndicatorStateStreamProvider, servicesSyncStreamProvider);
  }

  /**
   * This static form lets callers pass an Lazy plugins value they already hold.
   */
  public static MenuPluginPoint workspaceMenuPluginPoint(Lazy plugins,
      TaskActivity activity, ActivityIndicatorStateStream activityIndicatorStateStream,
      ServicesSyncStream servicesSyncStream) {
    return (MenuPluginPoint) Preconditions.checkNotNullFromProvides(WorkspaceBuilder.Module.workspaceMenuPluginPoint(plugins, activity, activityIndicatorStateStream, servicesSyncStream));
  }
}
