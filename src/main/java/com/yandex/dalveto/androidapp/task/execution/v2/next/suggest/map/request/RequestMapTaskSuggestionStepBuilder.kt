/*
 * Decides whether a workflow step should ask for a map task suggestion and, if so, builds that
 * step. isForInput accepts only a StepContext that has no pending task, has at least one executed
 * task, has not yet asked for a suggestion, and has not chosen to open the tasks list. build wraps
 * a Single that starts a suggestion request through the Router for the pool of the last executed
 * task. It emits step data once the listener reports a result, whether or not a suggestion was
 * found.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.StepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.from
import com.yandex.dalveto.androidapp.task.execution.v2.toStepData
import io.reactivex.Single

class RequestMapTaskSuggestionStepBuilder(
    private val router: Router,
) : StepBuilder {

    /**
     * All four conditions must hold. Once a request finishes, userDidAskForSuggestion is set, so
     * the same context is not accepted again.
     */
    override fun isForInput(input: Any) =
        input is StepContext
                && input.hasNoNextTask
                && input.hasExecutedTasks
                && input.didNotUserAskForSuggestion
                && input.isUserReadyToPerformAnotherTask

    private val StepContext.hasNoNextTask: Boolean
        get() = pendingTask == null

    private val StepContext.hasExecutedTasks: Boolean
        get() = executedTasks.isNotEmpty()

    private val StepContext.didNotUserAskForSuggestion: Boolean
        get() = !userDidAskForSuggestion

    private val StepContext.isUserReadyToPerformAnotherTask: Boolean
        get() = !userDidChooseToOpenTasksList

    private fun <A : ActionableItem> StepContext.stepDataSingle(parentActionableItem: A): Single<Any> {
        return Single.create { emitter ->
            val task = executedTasks.last()
            val listener = object : MapTaskSuggestionRequestInteractor.Listener {
                // The flag is set in both outcomes so that isForInput rejects this context
                // afterwards. The suggestion itself is stored only when one arrives.
                override fun onSuggestionNotFound() {
                    userDidAskForSuggestion = true
                    emitter.onSuccess(parentActionableItem.toStepData())
                }

                override fun onSuggestionReceived(output: MapTaskSuggestion) {
                    userDidAskForSuggestion = true
                    mapTaskSuggestion = output
                    emitter.onSuccess(parentActionableItem.toStepData())
                }
            }
            router.attachMapTaskSuggestionRequest(task.poolId, listener)
            // Detach the suggestion request when the subscription is cancelled
            emitter.setCancellable { router.detachMapTaskSuggestionRequest() }
        }
    }

    override fun <A : ActionableItem> build(input: Any, parentActionableItem: A): Step<*, *> =
        from((input as StepContext).stepDataSingle(parentActionableItem))

    interface StepContext {

        val executedTasks: List<Task>

        val pendingTask: Task?

        var userDidAskForSuggestion: Boolean

        val userDidChooseToOpenTasksList: Boolean

        var mapTaskSuggestion: MapTaskSuggestion?

    }

    interface Router {

        fun attachMapTaskSuggestionRequest(poolId: Long, listener: MapTaskSuggestionRequestInteractor.Listener)

        fun detachMapTaskSuggestionRequest()

    }

}
