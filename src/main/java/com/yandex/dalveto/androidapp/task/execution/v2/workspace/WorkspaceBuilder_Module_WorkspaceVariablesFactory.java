/*
 * Supplies workspace variables from the module's no-argument static method and fails on null; the
 * factory is stateless, so create() always returns one shared instance.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkspaceBuilder_Module_WorkspaceVariablesFactory implements Factory {
  @Override
  public WorkspaceVariables get() {
    return workspaceVariables();
  }

  public static WorkspaceBuilder_Module_WorkspaceVariablesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkspaceVariables workspaceVariables() {
    return (WorkspaceVariables) Preconditions.checkNotNullFromProvides(WorkspaceBuilder.Module.workspaceVariables());
  }

  /**
   * The instance is built on the first create() call, and JVM class initialization ensures that
   * happens only once.
   */
  private static final class InstanceHolder {
    private static final WorkspaceBuilder_Module_WorkspaceVariablesFactory INSTANCE = new WorkspaceBuilder_Module_WorkspaceVariablesFactory();
  }
}
