/*
 * Produces the get directions MenuPlugin from four inputs: an AssignmentPresenter, an
 * AssignmentRouter, the AssignmentVariables and a CommonTaskDerivedDataResolver. get() takes one
 * value from each provider in that order and passes them to
 * AssignmentBuilder.Module.Companion.getDirectionsMenuPlugin. The factory stores only the
 * providers, so every get() resolves all four inputs again. The static getDirectionsMenuPlugin
 * method applies the same non-null check for callers that pass the values directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_GetDirectionsMenuPluginFactory implements Factory<MenuPlugin> {
  private final Provider<AssignmentPresenter> presenterProvider;

  private final Provider<AssignmentRouter> routerProvider;

  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

  public AssignmentBuilder_Module_Companion_GetDirectionsMenuPluginFactory(
      Provider<AssignmentPresenter> presenterProvider, Provider<AssignmentRouter> routerProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
  }

  @Override
  public MenuPlugin get() {
    // The providers are asked left to right: presenter, router, variables, then resolver. If one
    // throws, the rest are not asked.
    return getDirectionsMenuPlugin(presenterProvider.get(), routerProvider.get(), assignmentVariablesProvider.get(), taskDerivedDataResolverProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_GetDirectionsMenuPluginFactory create(
      Provider<AssignmentPresenter> presenterProvider, Provider<AssignmentRouter> routerProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
    return new AssignmentBuilder_Module_Companion_GetDirectionsMenuPluginFactory(presenterProvider, routerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
  }

  /**
   * The parameters named assignment and taskSpecVariables receive the AssignmentVariables and the
   * CommonTaskDerivedDataResolver that get() takes from assignmentVariablesProvider and
   * taskDerivedDataResolverProvider.
   */
  public static MenuPlugin getDirectionsMenuPlugin(AssignmentPresenter presenter,
      AssignmentRouter router, AssignmentVariables assignment,
      CommonTaskDerivedDataResolver taskSpecVariables) {
    // A null plugin from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.getDirectionsMenuPlugin(presenter, router, assignment, taskSpecVariables));
  }
}
