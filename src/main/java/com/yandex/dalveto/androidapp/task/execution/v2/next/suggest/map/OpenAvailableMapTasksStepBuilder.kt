/*
 * Builds a workflow step that opens the available map tasks screen when no task is pending and the
 * executed tasks came from more than one project. isForInput accepts only a StepContext meeting
 * both tests, and build wraps a Maybe that calls the router.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.StepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.fromOptional
import io.reactivex.Maybe

internal class OpenAvailableMapTasksStepBuilder(private val router: Router) : StepBuilder {

    override fun isForInput(input: Any): Boolean = when (input) {
        is StepContext -> hasNoNextTask(input) && hasExecutedTasksFromSeveralProjects(input)
        else -> false
    }

    override fun <A : ActionableItem> build(input: Any, parentActionableItem: A): Step<*, *> {
        // The input and parent item are not used here, and the router call runs only when the
        // Maybe is subscribed.
        return fromOptional(stepDataMaybe<A>())
    }

    private fun hasNoNextTask(context: StepContext): Boolean {
        return context.pendingTask == null
    }

    private fun hasExecutedTasksFromSeveralProjects(context: StepContext): Boolean {
        // For example, project ids 5, 5 and 7 give the set {5, 7} of size 2, so this is true. All
        // tasks from project 5 give size 1, and an empty list gives 0, so both are false.
        return 1 < context.executedTasks.asSequence().map { it.projectId }.toSet().size
    }

    // Completes without emitting once the available map tasks screen has been opened.
    private fun <A : ActionableItem> stepDataMaybe(): Maybe<Any> {
        return Maybe.fromAction { router.openAvailableMapTasks() }
    }

    internal interface Router {
        fun openAvailableMapTasks()
    }

    internal interface StepContext {
        val pendingTask: Task?
        val executedTasks: List<Task>
    }
}
