/*
 * Supplies TaskRootComponent's two scoped objects: a ConfigurationStream started from the
 * activity's configuration, and the WorkflowManager for task execution workflows. Both are
 * annotated TaskRootScope, so each component instance creates them once and shares them.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.di

import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.WorkflowManager
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.BaseTaskExecutionWorkflow
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.DoneTaskExecutionWorkflow
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.EmptyTaskExecutionWorkflow
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.MapTaskExecutionWorkflow
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.RegularTaskExecutionWorkflow
import dagger.Module
import dagger.Provides

@Module
abstract class TaskRootModule {

    companion object {

        @TaskRootScope
        @Provides
        @JvmStatic
        fun configurationUpdatesStream(activity: TaskActivity): ConfigurationStream {
            // Seeded with the configuration current on first request; because it is scoped, later
            // injections get this same stream and not a fresh snapshot.
            return ConfigurationStream(activity.resources.configuration)
        }

        @TaskRootScope
        @Provides
        @JvmStatic
        fun workflowManager(): WorkflowManager<BaseTaskExecutionWorkflow> {
            // Registers three workflow factories in this order and passes
            // EmptyTaskExecutionWorkflow's factory to fallback().
            return WorkflowManager.Builder<BaseTaskExecutionWorkflow>()
                .addFactory(RegularTaskExecutionWorkflow.Factory())
                .addFactory(MapTaskExecutionWorkflow.Factory())
                .addFactory(DoneTaskExecutionWorkflow.Factory())
                .fallback(EmptyTaskExecutionWorkflow.Factory())
                .build()
        }

    }

}
