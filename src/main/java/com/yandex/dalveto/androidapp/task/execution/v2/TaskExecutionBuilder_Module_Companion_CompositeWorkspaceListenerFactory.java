/*
 * Supplies CompositeWorkspaceListener to the graph through the module companion's no-argument
 * method, with a null check on its result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExecutionBuilder_Module_Companion_CompositeWorkspaceListenerFactory implements Factory<CompositeWorkspaceListener> {
    public static TaskExecutionBuilder_Module_Companion_CompositeWorkspaceListenerFactory create() {
        // Returns the holder's single instance; the holder class is loaded, and the instance
        // built, on the first call to create().
        return InstanceHolder.INSTANCE;
    }

    public static CompositeWorkspaceListener compositeWorkspaceListener() {
        // A null return throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.compositeWorkspaceListener());
    }

    @Override // provider.Provider2
    public CompositeWorkspaceListener get() {
        return compositeWorkspaceListener();
    }

    private static final class InstanceHolder {
        private static final TaskExecutionBuilder_Module_Companion_CompositeWorkspaceListenerFactory INSTANCE = new TaskExecutionBuilder_Module_Companion_CompositeWorkspaceListenerFactory();

        private InstanceHolder() {
        }
    }
}
