/*
 * Dagger component for the task root scope. It is built from a TaskRootDependencies instance and
 * the TaskActivity, exposes the scoped WorkflowManager and serves as TaskExecutionBuilder's parent
 * component.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.di

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.WorkflowManager
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.BaseTaskExecutionWorkflow
import dagger.BindsInstance
import dagger.Component

@TaskRootScope
@Component(modules = [TaskRootModule::class], dependencies = [TaskRootDependencies::class])
interface TaskRootComponent : TaskExecutionBuilder.ParentComponent {

    val workflowManager: WorkflowManager<BaseTaskExecutionWorkflow>

    @Component.Builder
    interface Builder {

        // Required: Dagger's build() throws if no dependencies were supplied.
        fun dependencies(dependencies: TaskRootDependencies): Builder

        // Binds the activity into the graph so TaskRootModule can read its configuration.
        @BindsInstance
        fun activity(activity: TaskActivity): Builder

        fun build(): TaskRootComponent

    }

}
