/*
 * Supplies CompositeWorkspaceListener through the static compositeWorkspaceListener method on
 * TaskExecutionBuilder.Module itself, rather than its Companion, and checks the result for null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExecutionBuilder_Module_CompositeWorkspaceListenerFactory implements Factory<CompositeWorkspaceListener> {
    public static TaskExecutionBuilder_Module_CompositeWorkspaceListenerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CompositeWorkspaceListener compositeWorkspaceListener() {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.compositeWorkspaceListener());
    }

    @Override // provider.Provider2
    public CompositeWorkspaceListener get() {
        return compositeWorkspaceListener();
    }

    private static final class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first touched on the first create() call. The
         * factory holds no state, so one object can serve every caller.
         */
        private static final TaskExecutionBuilder_Module_CompositeWorkspaceListenerFactory INSTANCE = new TaskExecutionBuilder_Module_CompositeWorkspaceListenerFactory();

        private InstanceHolder() {
        }
    }
}
