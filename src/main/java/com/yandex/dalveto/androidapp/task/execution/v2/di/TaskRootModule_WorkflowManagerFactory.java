/*
 * Provides the WorkflowManager for BaseTaskExecutionWorkflow through the static
 * TaskRootModule.workflowManager with no dependencies. create() shares a single lazily built
 * instance, while get() calls the module method on every request.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.di;

import com.yandex.dalveto.androidapp.task.execution.v2.WorkflowManager;
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.BaseTaskExecutionWorkflow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskRootModule_WorkflowManagerFactory implements Factory {
    @Override
    public WorkflowManager<BaseTaskExecutionWorkflow> get() {
        return workflowManager();
    }

    public static WorkflowManager<BaseTaskExecutionWorkflow> workflowManager() {
        // Fails with NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(
                TaskRootModule.workflowManager()
        );
    }

    public static TaskRootModule_WorkflowManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Loaded only on the first create() call, giving one thread-safe instance.
     */
    private static final class InstanceHolder {
        private static final TaskRootModule_WorkflowManagerFactory INSTANCE = new TaskRootModule_WorkflowManagerFactory();
    }

}
