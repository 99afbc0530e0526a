/*
 * Decides whether the task flow should open a preview of the next pending task, and if so builds a
 * step that opens it through the router.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.StepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.fromOptional
import io.reactivex.Maybe

class OpenTaskPreviewStepBuilder(private val router: Router) : StepBuilder {

    interface StepContext {
        val pendingTask: Task?
        val executedTasks: List<Task>
    }

    interface Router {
        fun openPreview(task: Task, executedTasks: List<Task>)
    }

    /**
     * For example, a pending task in project 7 with no assignmentId, after a last executed task in
     * project 5, matches. A pending task in the same project, one with an assignmentId, or an
     * empty executedTasks list does not match.
     */
    override fun isForInput(input: Any): Boolean {
        return input is StepContext && hasNextTaskForAnotherProject(input)
    }

    override fun <A : ActionableItem> build(input: Any, parentActionableItem: A): Step<*, *> {
        return fromOptional(stepDataMaybe<A>(input as StepContext))
    }

    private fun hasNextTaskForAnotherProject(context: StepContext): Boolean {
        val pendingTask = context.pendingTask
        val lastExecutedTask = context.executedTasks.lastOrNull()
        return pendingTask != null && lastExecutedTask != null &&
            pendingTask.projectId != lastExecutedTask.projectId && pendingTask.assignmentId == null
    }

    /**
     * Maybe.fromAction holds back the router call until subscription and then completes empty.
     * checkNotNull throws IllegalStateException if build is called for a context without a pending
     * task.
     */
    private fun <A : ActionableItem?> stepDataMaybe(context: StepContext) =
        Maybe.fromAction<Any> {
            router.openPreview(checkNotNull(context.pendingTask), context.executedTasks)
        }
}
