/*
 * Turns the WorkspaceVariables from its provider into AssignmentVariables through
 * AssignmentBuilder.Module.assignmentVariables, and rejects a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceVariables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Derives AssignmentVariables from WorkspaceVariables. The workspace value is fetched each time
 * get() runs and is not stored by the factory.
 */
public final class AssignmentBuilder_Module_AssignmentVariablesFactory implements Factory {
  /**
   * Called once per get(). Its value must be a WorkspaceVariables, or the cast in get() throws
   * ClassCastException.
   */
  private final Provider workspaceVariablesProvider;

  public AssignmentBuilder_Module_AssignmentVariablesFactory(
      Provider workspaceVariablesProvider) {
    this.workspaceVariablesProvider = workspaceVariablesProvider;
  }

  @Override
  public AssignmentVariables get() {
    return assignmentVariables((WorkspaceVariables) workspaceVariablesProvider.get());
  }

  public static AssignmentBuilder_Module_AssignmentVariablesFactory create(
      Provider workspaceVariablesProvider) {
    return new AssignmentBuilder_Module_AssignmentVariablesFactory(workspaceVariablesProvider);
  }

  public static AssignmentVariables assignmentVariables(WorkspaceVariables workspaceVariables) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null here.
    return (AssignmentVariables) Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.assignmentVariables(workspaceVariables));
  }
}
