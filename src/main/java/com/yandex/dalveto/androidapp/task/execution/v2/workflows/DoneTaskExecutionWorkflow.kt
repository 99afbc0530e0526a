/*
 * Builds the workflow for a pending task whose assignment status is anything other than ACTIVE.
 * The factory matches only a TaskExecutionContext with a non-null pending task in such a status.
 * The workflow first launches the assignment through the root actionable item. When that step
 * yields, it continues with a step built from the same context and root item, and it ignores the
 * values the launch step produced.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workflows

import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionActionableItem
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionContext
import com.yandex.dalveto.androidapp.task.execution.v2.WorkflowFactory
import com.yandex.dalveto.androidapp.task.execution.v2.from
import kotlinx.parcelize.Parcelize

@Parcelize
internal class DoneTaskExecutionWorkflow(private val context: TaskExecutionContext) : BaseTaskExecutionWorkflow() {

    override fun getSteps(rootActionableItem: TaskExecutionActionableItem): Step<TaskExecutionContext, *> {
        return rootActionableItem.launchAssignment(context)
            .onStep { _, _ ->
                from(context, rootActionableItem)
            }
    }

    class Factory : WorkflowFactory<DoneTaskExecutionWorkflow> {

        private fun hasDoneTaskToLaunch(input: TaskExecutionContext): Boolean {
            val pendingTask = input.pendingTask
            return pendingTask != null && pendingTask.assignmentStatus != AssignmentExecution.Status.ACTIVE
        }

        override fun isForInput(input: Any) = input is TaskExecutionContext && hasDoneTaskToLaunch(input)

        /**
         * Casts without checking, so it relies on isForInput having matched this input first.
         */
        override fun getWorkflow(input: Any) = DoneTaskExecutionWorkflow(input as TaskExecutionContext)
    }
}
