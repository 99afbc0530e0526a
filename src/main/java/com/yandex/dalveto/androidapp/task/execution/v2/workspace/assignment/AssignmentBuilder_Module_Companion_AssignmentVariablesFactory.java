package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceVariables;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds AssignmentVariables from WorkspaceVariables through the module companion. Nothing is
 * cached in this class.
 */
public final class AssignmentBuilder_Module_Companion_AssignmentVariablesFactory implements e_2<AssignmentVariables> {
  private final a_2<WorkspaceVariables> workspaceVariablesProvider;

  public AssignmentBuilder_Module_Companion_AssignmentVariablesFactory(
      a_2<WorkspaceVariables> workspaceVariablesProvider) {
    this.workspaceVariablesProvider = workspaceVariablesProvider;
  }

  @Override
  public AssignmentVariables get() {
    // Each call reads the provider again, so every result is built from a fresh WorkspaceVariables
    // value.
    return assignmentVariables(workspaceVariablesProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_AssignmentVariablesFactory create(
      a_2<WorkspaceVariables> workspaceVariablesProvider) {
    return new AssignmentBuilder_Module_Companion_AssignmentVariablesFactory(workspaceVariablesProvider);
  }

  /**
   * Static form for callers that already hold a WorkspaceVariables and have no provider.
   */
  public static AssignmentVariables assignmentVariables(WorkspaceVariables workspaceVariables) {
    return i_2.e(AssignmentBuilder.Module.Companion.assignmentVariables(workspaceVariables));
  }
}
