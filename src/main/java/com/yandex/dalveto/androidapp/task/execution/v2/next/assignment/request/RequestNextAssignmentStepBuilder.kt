/*
 * Decides whether the task workflow should ask for the next assignment and, if so, builds a step
 * that does it. isForInput accepts only a StepContext with no pending task, at least one executed
 * task, no earlier choice to open the tasks list, and poolExhausted still false. build runs a
 * Maybe that attaches the request RIB for the pool of the last executed task. It writes the
 * outcome back into the shared context and emits step data. Each outcome that is written makes
 * isForInput refuse the same context on the next pass.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.StepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.fromOptional
import com.yandex.dalveto.androidapp.task.execution.v2.toStepData
import io.reactivex.Maybe

class RequestNextAssignmentStepBuilder(private val router: Router) : StepBuilder {

    /**
     * Mutable state shared between workflow steps; each successful answer below sets exactly one
     * of its first three members.
     */
    interface StepContext {
        var pendingTask: Task?

        var userDidChooseToOpenTasksList: Boolean
        var poolExhausted: Boolean

        val executedTasks: List<Task>
    }

    interface Router {
        fun attachNextAssignmentRequest(poolId: Long, listener: NextAssignmentRequestInteractor.Listener)
        fun detachNextAssignmentRequest()
    }

    private fun hasNoNextTask(context: StepContext) = context.pendingTask == null

    private fun hasExecutedTasks(context: StepContext) = !context.executedTasks.isEmpty()

    private fun isUserReadyToPerformAnotherTask(context: StepContext) = !context.userDidChooseToOpenTasksList

    /**
     * Reads only poolExhausted: it is true until a request has reported the pool empty.
     */
    private fun didNotUserAskForNextTask(context: StepContext) = !context.poolExhausted

    override fun isForInput(input: Any): Boolean = with(input) {
        (input is StepContext) && hasNoNextTask(input) && hasExecutedTasks(input) && isUserReadyToPerformAnotherTask(input) && didNotUserAskForNextTask(input)
    }

    override fun <A : ActionableItem> build(input: Any, parentActionableItem: A) = (input as StepContext).let {
        fromOptional(stepDataMaybe(input, parentActionableItem))
    }

    private fun <A : ActionableItem> stepDataMaybe(context: StepContext, parentActionableItem: A) = Maybe.create<Step.Data<*, A>> { emitter ->

        val task = context.executedTasks.last()
        val listener = object : NextAssignmentRequestInteractor.Listener {
            override fun onSuccess(data: NextAssignmentRequestInteractor.Output) {
                // Outcomes are checked in order. A returned task wins over a rejection, and with
                // neither the pool counts as exhausted. Every branch makes isForInput false for
                // this context.
                when {
                    data.nextTask != null -> context.pendingTask = data.nextTask
                    data.userDidRejectNextTask -> context.userDidChooseToOpenTasksList = true
                    else -> context.poolExhausted = true
                }
                emitter.onSuccess(parentActionableItem.toStepData())
            }

            // An error completes the Maybe without step data and leaves the context unchanged, so
            // the same input still qualifies.
            override fun onError(error: Throwable) {
                emitter.onComplete()
            }
        }

        router.attachNextAssignmentRequest(task.poolId, listener)

        // The cancellable runs on disposal and also after onSuccess or onComplete, so the request
        // RIB is detached whether the request succeeds, fails or is cancelled.
        emitter.setCancellable {
            router.detachNextAssignmentRequest()
        }
    }
}
