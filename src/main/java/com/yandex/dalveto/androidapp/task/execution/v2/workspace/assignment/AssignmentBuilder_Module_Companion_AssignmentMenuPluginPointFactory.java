/*
 * Assembles the assignment menu plugin point from a plugin set, the task activity, an
 * activity-indicator state stream and a services sync stream by calling the module companion's
 * method. get() places the plugins behind a Lazy and resolves the other inputs at once, so the
 * plugins provider is not called until the plugin point first asks the Lazy for them.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.Lazy;

public final class AssignmentBuilder_Module_Companion_AssignmentMenuPluginPointFactory implements Factory {
  /**
   * DoubleCheck's Lazy calls this provider at most once and returns that first value on later
   * requests, using double-checked locking for thread safety.
   */
  private final Provider pluginsProvider;

  private final Provider activityProvider;

  private final Provider activityIndicatorStateStreamProvider;

  private final Provider servicesSyncStreamProvider;

  public AssignmentBuilder_Module_Companion_AssignmentMenuPluginPointFactory(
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
    // The plugins provider is passed whole to DoubleCheck.lazy. The other three are resolved on each call in
    // argument order and cast, so a wrong type fails here.
    return assignmentMenuPluginPoint(DoubleCheck.lazy(pluginsProvider), (TaskActivity) activityProvider.get(), (ActivityIndicatorStateStream) activityIndicatorStateStreamProvider.get(), (ServicesSyncStream) servicesSyncStreamProvider.get());
  }

  /**
   * create() stores the providers without calling them, so no dependency is resolved until get().
   */
  public static AssignmentBuilder_Module_Companion_AssignmentMenuPluginPointFactory create(
      Provider pluginsProvider, Provider activityProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider servicesSyncStreamProvider) {
    return new AssignmentBuilder_Module_Companion_AssignmentMenuPluginPointFactory(pluginsProvider, activityProvider, activityIndicatorStateStreamProvider, servicesSyncStreamProvider);
  }

  /**
   * This static form accepts an Lazy plugins value the caller already holds.
   */
  public static MenuPluginPoint assignmentMenuPluginPoint(Lazy plugins,
      TaskActivity activity, ActivityIndicatorStateStream activityIndicatorStateStream,
      ServicesSyncStream servicesSyncStream) {
    // The null check makes a companion method that returns null raise NullPointerException instead
    // of handing null to the injection site.
    return (MenuPluginPoint) Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.assignmentMenuPluginPoint(plugins, activity, activityIndicatorStateStream, servicesSyncStream));
  }
}
