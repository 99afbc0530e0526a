/*
 * Creates StandardErrorHandlers by passing the TaskActivity to the module companion's
 * standardErrorHandlers method and rejecting a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_StandardErrorHandlersFactory implements Factory<StandardErrorHandlers> {
    /**
     * The activity is looked up through a provider at get() time, so the handlers receive
     * whichever TaskActivity the provider returns at that moment.
     */
    private final Provider<TaskActivity> activityProvider;

    public TaskExecutionBuilder_Module_Companion_StandardErrorHandlersFactory(Provider<TaskActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_StandardErrorHandlersFactory create(Provider<TaskActivity> activityProvider) {
        return new TaskExecutionBuilder_Module_Companion_StandardErrorHandlersFactory(activityProvider);
    }

    public static StandardErrorHandlers standardErrorHandlers(TaskActivity activity) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.standardErrorHandlers(activity));
    }

    @Override // provider.Provider2
    public StandardErrorHandlers get() {
        // NullPointerException is thrown if the module method returns null.
        return standardErrorHandlers(this.activityProvider.get());
    }
}
