/*
 * Supplies WorkspaceVariables through the companion-module method workspaceVariables, which needs
 * no dependencies, so create always returns the same factory object.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkspaceBuilder_Module_Companion_WorkspaceVariablesFactory implements Factory<WorkspaceVariables> {

    public static WorkspaceBuilder_Module_Companion_WorkspaceVariablesFactory create() {
        return WorkspaceBuilder_Module_Companion_WorkspaceVariablesFactory.InstanceHolder.INSTANCE;
    }

    public static WorkspaceVariables workspaceVariables() {
        // A null result from the module method throws instead of being injected. The factory keeps
        // no copy, so each call reaches the module method again.
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.Companion.workspaceVariables());
    }

    @Override
    public WorkspaceVariables get() {
        return workspaceVariables();
    }

    /**
     * Lazily created single factory instance. JVM class initialization guarantees one instance
     * even under concurrent create calls.
     */
    private static final class InstanceHolder {
        private static final WorkspaceBuilder_Module_Companion_WorkspaceVariablesFactory INSTANCE = new WorkspaceBuilder_Module_Companion_WorkspaceVariablesFactory();
    }
}
