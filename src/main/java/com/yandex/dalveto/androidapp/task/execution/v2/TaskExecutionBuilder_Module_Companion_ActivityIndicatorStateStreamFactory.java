/*
 * Supplies ActivityIndicatorStateStream instances to the dependency graph by calling the module
 * companion's no-argument provider method and rejecting a null result; one shared factory object
 * serves every caller.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExecutionBuilder_Module_Companion_ActivityIndicatorStateStreamFactory implements Factory<ActivityIndicatorStateStream> {
    public static TaskExecutionBuilder_Module_Companion_ActivityIndicatorStateStreamFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ActivityIndicatorStateStream activityIndicatorStateStream() {
        // Throws NullPointerException if the module method returns null; nothing is cached, so
        // each call asks the module again.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.activityIndicatorStateStream());
    }

    @Override // provider.Provider2
    public ActivityIndicatorStateStream get() {
        return activityIndicatorStateStream();
    }

    private static final class InstanceHolder {
        private static final TaskExecutionBuilder_Module_Companion_ActivityIndicatorStateStreamFactory INSTANCE = new TaskExecutionBuilder_Module_Companion_ActivityIndicatorStateStreamFactory();

        private InstanceHolder() {
        }
    }
}
