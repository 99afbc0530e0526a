package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceVariables;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Derives AssignmentVariables from WorkspaceVariables. The workspace value is fetched each time
 * get() runs and is not stored by the factory.
 */
public final class AssignmentBuilder_Module_AssignmentVariablesFactory implements e_2 {
  private final a_2 workspaceVariablesProvider;

  public AssignmentBuilder_Module_AssignmentVariablesFactory(
      a_2 workspaceVariablesProvider) {
    this.workspaceVariablesProvider = workspaceVariablesProvider;
  }

  @Override
  public AssignmentVariables get() {
    return assignmentVariables((WorkspaceVariables) workspaceVariablesProvider.get());
  }

  public static AssignmentBuilder_Module_AssignmentVariablesFactory create(
      a_2 workspaceVariablesProvider) {
    return new AssignmentBuilder_Module_AssignmentVariablesFactory(workspaceVariablesProvider);
  }

  public static AssignmentVariables assignmentVariables(WorkspaceVariables workspaceVariables) {
    return (AssignmentVariables) i_2.e(AssignmentBuilder.Module.assignmentVariables(workspaceVariables));
  }
}
