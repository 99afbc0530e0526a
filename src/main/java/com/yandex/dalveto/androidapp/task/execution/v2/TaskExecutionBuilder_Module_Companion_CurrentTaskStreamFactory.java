/*
 * Provides CurrentTaskStream objects by delegating to the module companion's no-argument method
 * and rejecting null; create() hands out one shared stateless factory held in a nested holder
 * class.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExecutionBuilder_Module_Companion_CurrentTaskStreamFactory implements Factory<CurrentTaskStream> {
    public static TaskExecutionBuilder_Module_Companion_CurrentTaskStreamFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CurrentTaskStream currentTaskStream() {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.currentTaskStream());
    }

    @Override // provider.Provider2
    public CurrentTaskStream get() {
        // Nothing is cached here: each get() calls the module method again, so any sharing of one
        // stream has to come from the module method or from whatever wraps this factory.
        return currentTaskStream();
    }

    private static final class InstanceHolder {
        private static final TaskExecutionBuilder_Module_Companion_CurrentTaskStreamFactory INSTANCE = new TaskExecutionBuilder_Module_Companion_CurrentTaskStreamFactory();

        private InstanceHolder() {
        }
    }
}
