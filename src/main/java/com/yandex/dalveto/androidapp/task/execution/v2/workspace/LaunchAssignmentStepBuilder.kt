/*
 * Builds a workflow step that launches the assignment of the pending task held in a shared
 * StepContext. When the step runs, it pushes that task into the current-task stream and waits for
 * the composite workspace listener to report back. A success writes the outcome into the context
 * and emits step data for the parent actionable item. An error completes the Maybe with no value.
 * The listener is removed when the subscription is cancelled.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.CompositeWorkspaceListener
import com.yandex.dalveto.androidapp.task.execution.v2.CurrentTaskStream
import com.yandex.dalveto.androidapp.task.execution.v2.StepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.fromOptional
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentInteractor
import io.reactivex.Maybe

class LaunchAssignmentStepBuilder(
    private val currentTaskStream: CurrentTaskStream,
    private val workspaceListener: CompositeWorkspaceListener
) : StepBuilder {

    private fun hasAssignmentToLaunch(input: StepContext): Boolean {
        return input.pendingTask?.assignment != null
    }

    /**
     * The checkNotNull relies on isForInput having seen a pending task; if the task was cleared
     * since then, the throw inside create surfaces as an error on the Maybe.
     */
    private fun <A : ActionableItem> stepDataMaybe(context: StepContext, parentActionableItem: A): Maybe<Step.Data<*, A>> {
        return Maybe.create { emitter ->
            val pendingTask = checkNotNull(context.pendingTask)

            val listener = object : WorkspaceInteractor.Listener {
                override fun onError(error: Throwable) {
                    // The error is dropped, so the step produces no data.
                    emitter.onComplete()
                }

                override fun onSuccess(data: AssignmentInteractor.Output) {
                    // A read-only task whose result is executable stays pending, replaced by the
                    // result; any other result clears the pending task and is appended to
                    // executedTasks.
                    if (pendingTask.isReadOnly && data.executedTask.isExecutable) {
                        context.pendingTask = data.executedTask
                    } else {
                        context.pendingTask = null
                        context.executedTasks = context.executedTasks + data.executedTask
                    }
                    context.userDidChooseToOpenTasksList = data.userDidChooseToOpenTasksList
                    context.userDidTapBackButton = data.userDidTapBackButton
                    emitter.onSuccess(Step.Data.toActionableItem(parentActionableItem))
                }
            }

            // The listener is registered before the task is pushed, so a result reported during
            // accept is still caught.
            workspaceListener.addObserver(listener)
            currentTaskStream.accept(pendingTask)

            // Stop listening to the workspace once the subscription is cancelled.
            emitter.setCancellable { workspaceListener.removeObserver(listener) }
        }
    }

    /**
     * The cast assumes isForInput returned true for this input.
     */
    override fun <A : ActionableItem> build(input: Any, parentActionableItem: A): Step<*, A> {
        return fromOptional(
            stepDataMaybe = stepDataMaybe(input as StepContext, parentActionableItem)
        )
    }

    override fun isForInput(input: Any): Boolean {
        return input is StepContext && hasAssignmentToLaunch(input)
    }

    interface Router {

        fun attachWorkspace(task: Task)

        fun detachWorkspace()

    }

    interface StepContext {
        var pendingTask: Task?
        var executedTasks: List<Task>
        var userDidChooseToOpenTasksList: Boolean
        var userDidTapBackButton: Boolean
    }
}
