/*
 * Fallback workflow with no steps: getSteps returns absent(). Its factory matches every input of
 * any type, so it can produce a workflow whatever it is given.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workflows

import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionActionableItem
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionContext
import com.yandex.dalveto.androidapp.task.execution.v2.WorkflowFactory
import com.yandex.dalveto.androidapp.task.execution.v2.absent
import kotlinx.parcelize.Parcelize

@Parcelize
internal class EmptyTaskExecutionWorkflow : BaseTaskExecutionWorkflow() {

    override fun getSteps(rootActionableItem: TaskExecutionActionableItem): Step<TaskExecutionContext, TaskExecutionActionableItem> {
        return absent()
    }

    class Factory : WorkflowFactory<EmptyTaskExecutionWorkflow> {

        /**
         * The workflow holds no context, so any instance behaves the same as another.
         */
        override fun getWorkflow(input: Any) = EmptyTaskExecutionWorkflow()

        override fun isForInput(input: Any) = true
    }
}
