/*
 * Supplies StandardErrorHandlers from TaskExecutionBuilder.Module.standardErrorHandlers(), which
 * takes the TaskActivity. The activity Provider is stored and queried again on every get(), so
 * each call runs the module method anew.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_StandardErrorHandlersFactory implements Factory<StandardErrorHandlers> {
    private final Provider<TaskActivity> activityProvider;

    public TaskExecutionBuilder_Module_StandardErrorHandlersFactory(Provider<TaskActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public StandardErrorHandlers get() {
        return standardErrorHandlers(activityProvider.get());
    }

    public static TaskExecutionBuilder_Module_StandardErrorHandlersFactory create(Provider<TaskActivity> activityProvider) {
        return new TaskExecutionBuilder_Module_StandardErrorHandlersFactory(activityProvider);
    }

    public static StandardErrorHandlers standardErrorHandlers(TaskActivity taskActivity) {
        // A null result from the module raises NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.standardErrorHandlers(taskActivity));
    }
}
