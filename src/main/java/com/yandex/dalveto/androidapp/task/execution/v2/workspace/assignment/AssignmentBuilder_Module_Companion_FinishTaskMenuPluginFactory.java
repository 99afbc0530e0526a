/*
 * Produces the finish task MenuPlugin from an AssignmentInteractor.AssignmentActionsListener, the
 * AssignmentVariables and a CommonTaskDerivedDataResolver. get() takes one value from each
 * provider and passes them to AssignmentBuilder.Module.Companion.finishTaskMenuPlugin. The static
 * method holds the same call with the same non-null check for callers that pass the values
 * directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_FinishTaskMenuPluginFactory implements Factory<MenuPlugin> {
  /**
   * The listener type is nested in AssignmentInteractor. FinishTaskServicePluginFactory asks for
   * the same type, so both plugins receive whatever listener the graph binds to it.
   */
  private final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider;

  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

  public AssignmentBuilder_Module_Companion_FinishTaskMenuPluginFactory(
      Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
    this.listenerProvider = listenerProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
  }

  @Override
  public MenuPlugin get() {
    // The listener is resolved first, then the variables, then the resolver. All three are fetched
    // again on each call.
    return finishTaskMenuPlugin(listenerProvider.get(), assignmentVariablesProvider.get(), taskDerivedDataResolverProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_FinishTaskMenuPluginFactory create(
      Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
    return new AssignmentBuilder_Module_Companion_FinishTaskMenuPluginFactory(listenerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
  }

  /**
   * The resolver parameter is named taskSpecVariables here, but it is the
   * CommonTaskDerivedDataResolver from taskDerivedDataResolverProvider.
   */
  public static MenuPlugin finishTaskMenuPlugin(AssignmentInteractor.AssignmentActionsListener listener,
      AssignmentVariables assignmentVariables, CommonTaskDerivedDataResolver taskSpecVariables) {
    // A null plugin from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.finishTaskMenuPlugin(listener, assignmentVariables, taskSpecVariables));
  }
}
