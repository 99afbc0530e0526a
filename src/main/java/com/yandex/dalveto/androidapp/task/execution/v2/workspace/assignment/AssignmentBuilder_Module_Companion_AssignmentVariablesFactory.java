/*
 * Supplies AssignmentVariables by taking a WorkspaceVariables from its provider and passing it to
 * AssignmentBuilder.Module.Companion.assignmentVariables. get() resolves the input again on every
 * call, and the static assignmentVariables method lets a caller that already holds a
 * WorkspaceVariables skip the provider.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceVariables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_AssignmentVariablesFactory implements Factory<AssignmentVariables> {
  private final Provider<WorkspaceVariables> workspaceVariablesProvider;

  public AssignmentBuilder_Module_Companion_AssignmentVariablesFactory(
      Provider<WorkspaceVariables> workspaceVariablesProvider) {
    this.workspaceVariablesProvider = workspaceVariablesProvider;
  }

  @Override
  public AssignmentVariables get() {
    // This factory keeps no result, so each call asks the provider again and reruns the module
    // method.
    return assignmentVariables(workspaceVariablesProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_AssignmentVariablesFactory create(
      Provider<WorkspaceVariables> workspaceVariablesProvider) {
    return new AssignmentBuilder_Module_Companion_AssignmentVariablesFactory(workspaceVariablesProvider);
  }

  public static AssignmentVariables assignmentVariables(WorkspaceVariables workspaceVariables) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never leaves this factory.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.assignmentVariables(workspaceVariables));
  }
}
