/*
 * Supplies CurrentTaskStream from TaskExecutionBuilder.Module.currentTaskStream(). The module
 * method takes no inputs, so one shared factory object serves every caller.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExecutionBuilder_Module_CurrentTaskStreamFactory implements Factory<CurrentTaskStream> {
    @Override
    public CurrentTaskStream get() {
        return currentTaskStream();
    }

    public static TaskExecutionBuilder_Module_CurrentTaskStreamFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Calls the module method on every request, so this factory keeps no value of its own.
     */
    public static CurrentTaskStream currentTaskStream() {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.currentTaskStream());
    }

    /**
     * The JVM's class initialization creates INSTANCE once, on the first call to create().
     */
    private static final class InstanceHolder {
        private static final TaskExecutionBuilder_Module_CurrentTaskStreamFactory INSTANCE = new TaskExecutionBuilder_Module_CurrentTaskStreamFactory();
    }
}
