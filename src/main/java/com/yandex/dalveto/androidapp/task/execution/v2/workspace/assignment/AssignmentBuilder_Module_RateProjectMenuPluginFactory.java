/*
 * Supplies the MenuPlugin that AssignmentBuilder.Module.rateProjectMenuPlugin builds from the
 * AssignmentRouter, the assignment variables and the task derived data resolver. The providers are
 * called only in get(), in that order, and the plugin is null-checked before it is returned.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_RateProjectMenuPluginFactory implements Factory<MenuPlugin> {
  /**
   * This factory alone in this group depends on the AssignmentRouter; the other menu plugin
   * factory here takes the presenter and a listener instead.
   */
  private final Provider<AssignmentRouter> routerProvider;

  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

  public AssignmentBuilder_Module_RateProjectMenuPluginFactory(
      Provider<AssignmentRouter> routerProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
    this.routerProvider = routerProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
  }

  @Override
  public MenuPlugin get() {
    // Router, variables and resolver are fetched anew on every call and passed in the module
    // method's parameter order.
    return rateProjectMenuPlugin(routerProvider.get(), assignmentVariablesProvider.get(), taskDerivedDataResolverProvider.get());
  }

  public static AssignmentBuilder_Module_RateProjectMenuPluginFactory create(
      Provider<AssignmentRouter> routerProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
    return new AssignmentBuilder_Module_RateProjectMenuPluginFactory(routerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
  }

  public static MenuPlugin rateProjectMenuPlugin(AssignmentRouter router,
      AssignmentVariables assignmentVariables,
      CommonTaskDerivedDataResolver taskDerivedDataResolver) {
    // Throws NullPointerException when the module method yields null; otherwise the plugin is
    // returned as built.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.rateProjectMenuPlugin(router, assignmentVariables, taskDerivedDataResolver));
  }
}
