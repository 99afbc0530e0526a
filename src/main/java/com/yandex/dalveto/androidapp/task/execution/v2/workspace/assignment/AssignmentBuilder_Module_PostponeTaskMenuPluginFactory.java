/*
 * Supplies the MenuPlugin that AssignmentBuilder.Module.postponeTaskMenuPlugin builds from six
 * dependencies. These are an actions listener, the AssignmentPresenter, the activity indicator
 * stream, the assignment variables, the task derived data resolver and the TaskSuitePoolsManager.
 * Construction only stores the providers. get() resolves all six in that order and passes them on,
 * and the returned plugin is null-checked.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the service plugin factories in this package, this one is bound to MenuPlugin, so its
 * result goes wherever menu plugins are collected, not with the service plugins.
 */
public final class AssignmentBuilder_Module_PostponeTaskMenuPluginFactory implements Factory<MenuPlugin> {
  /**
   * The listener here is an AssignmentInteractor.AssignmentActionsListener, not the
   * ScopedAssignmentListener that the interactor factory receives under the same field name; the
   * two must not be swapped.
   */
  private final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider;

  private final Provider<AssignmentPresenter> presenterProvider;

  private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

  /**
   * Only this factory in this group takes a TaskSuitePoolsManager; the other five dependencies
   * also appear in the interactor factory's list.
   */
  private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

  public AssignmentBuilder_Module_PostponeTaskMenuPluginFactory(
      Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
      Provider<AssignmentPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider,
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider) {
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
    this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
  }

  @Override
  public MenuPlugin get() {
    // Every call fetches all six dependencies from their providers, in the module method's
    // parameter order, and builds a new result through the module method; nothing is cached here.
    return postponeTaskMenuPlugin(listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentVariablesProvider.get(), taskDerivedDataResolverProvider.get(), taskSuitePoolsManagerProvider.get());
  }

  public static AssignmentBuilder_Module_PostponeTaskMenuPluginFactory create(
      Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
      Provider<AssignmentPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider,
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider) {
    // Every parameter type differs, so a misordered call to create fails to compile instead of
    // wiring the wrong provider.
    return new AssignmentBuilder_Module_PostponeTaskMenuPluginFactory(listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider, taskSuitePoolsManagerProvider);
  }

  public static MenuPlugin postponeTaskMenuPlugin(AssignmentInteractor.AssignmentActionsListener listener,
      AssignmentPresenter presenter,
      ActivityIndicatorStateStream activityIndicatorStateStream,
      AssignmentVariables assignmentVariables,
      CommonTaskDerivedDataResolver taskDerivedDataResolver,
      TaskSuitePoolsManager taskSuitePoolsManager) {
    // A null from the module method becomes a NullPointerException at this point rather than a
    // null MenuPlugin in the menu.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.postponeTaskMenuPlugin(listener, presenter, activityIndicatorStateStream, assignmentVariables, taskDerivedDataResolver, taskSuitePoolsManager));
  }
}
