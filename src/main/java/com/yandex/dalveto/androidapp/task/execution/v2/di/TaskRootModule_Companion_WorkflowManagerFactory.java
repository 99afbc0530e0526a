/*
 * Supplies the WorkflowManager for BaseTaskExecutionWorkflow by calling the companion's
 * workflowManager method, which takes no inputs, so this factory holds no state. create() hands
 * out one shared instance, yet each get() still calls the module method again.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.di;

import com.yandex.dalveto.androidapp.task.execution.v2.WorkflowManager;
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.BaseTaskExecutionWorkflow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskRootModule_Companion_WorkflowManagerFactory implements Factory {
    @Override
    public WorkflowManager<BaseTaskExecutionWorkflow> get() {
        return workflowManager();
    }

    public static WorkflowManager<BaseTaskExecutionWorkflow> workflowManager() {
        // A null from the companion becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                TaskRootModule.Companion.workflowManager()
        );
    }

    public static TaskRootModule_Companion_WorkflowManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * INSTANCE is built when create() first touches this holder, and JVM class initialization
     * makes that happen once even across threads.
     */
    private static final class InstanceHolder {
        private static final TaskRootModule_Companion_WorkflowManagerFactory INSTANCE = new TaskRootModule_Companion_WorkflowManagerFactory();
    }
}
