/*
 * Provides ServicesSyncStream from the module companion's no-argument method with a non-null
 * check, using one lazily created shared factory instance.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExecutionBuilder_Module_Companion_ServicesSyncStreamFactory implements Factory<ServicesSyncStream> {
    public static TaskExecutionBuilder_Module_Companion_ServicesSyncStreamFactory create() {
        // The nested holder's static field is initialized when the holder class is first used, so
        // the shared factory is created on the first create() call.
        return InstanceHolder.INSTANCE;
    }

    public static ServicesSyncStream servicesSyncStream() {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.servicesSyncStream());
    }

    @Override // provider.Provider2
    public ServicesSyncStream get() {
        return servicesSyncStream();
    }

    private static final class InstanceHolder {
        private static final TaskExecutionBuilder_Module_Companion_ServicesSyncStreamFactory INSTANCE = new TaskExecutionBuilder_Module_Companion_ServicesSyncStreamFactory();

        private InstanceHolder() {
        }
    }
}
