/*
 * Builds a workflow step that shows a map task suggestion and writes the user's answer back into
 * the shared StepContext. isForInput accepts only a StepContext that holds a suggestion.
 * Subscribing attaches the suggestion through the router with a listener. Accepting or rejecting
 * updates the context, clears the suggestion and emits step data. An error completes with no
 * value, and disposing the step detaches the suggestion.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.StepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.fromOptional
import com.yandex.dalveto.androidapp.task.execution.v2.toStepData
import io.reactivex.Maybe

internal class SuggestMapTaskStepBuilder(
    private val router: SuggestMapTaskStepBuilder.Router
) : StepBuilder {

    override fun isForInput(input: Any): Boolean = when (input) {
        is StepContext -> hasMapTaskSuggestionToShow(input)
        else -> false
    }

    override fun <A : ActionableItem> build(input: Any, parentActionableItem: A): Step<*, *> {
        // The cast throws ClassCastException for any other input, so callers must check isForInput
        // before calling build.
        return fromOptional(stepDataMaybe(input as StepContext, parentActionableItem))
    }

    private fun hasMapTaskSuggestionToShow(context: StepContext): Boolean {
        return context.mapTaskSuggestion != null
    }

    private fun <A : ActionableItem> stepDataMaybe(context: StepContext, parentActionableItem: A): Maybe<Any> {
        return Maybe.create { emitter ->
            val mapTaskSuggestion = checkNotNull(context.mapTaskSuggestion)

            // This uses the project of the most recently executed task. last() throws
            // NoSuchElementException when no tasks have been executed.
            val projectId = context.executedTasks.last().projectId
            val input = MapTaskSuggestionInteractor.Input(mapTaskSuggestion, projectId)
            val listener = object : MapTaskSuggestionInteractor.Listener {
                override fun onSuggestionRejected() {
                    context.userDidRejectNext = true
                    // Clearing the suggestion makes isForInput false for this context, so the same
                    // suggestion is not offered again.
                    context.mapTaskSuggestion = null
                    emitter.onSuccess(toStepData(parentActionableItem))
                }

                override fun onSuggestionAccepted(data: MapTaskSuggestionInteractor.Output) {
                    // The accepted task becomes the pending task that later steps see.
                    context.pendingTask = data.task
                    context.mapTaskSuggestion = null
                    emitter.onSuccess(toStepData(parentActionableItem))
                }

                override fun onError(error: Throwable) {
                    // The step ends without a value, and the context is left unchanged.
                    emitter.onComplete()
                }
            }

            router.attachMapTaskSuggestion(input, listener)

            // The suggestion is detached as soon as the subscriber goes away.
            emitter.setCancellable { router.detachMapTaskSuggestion() }
        }
    }

    /**
     * These fields are mutable because the listener above writes the user's decision into them.
     */
    internal interface StepContext {
        var mapTaskSuggestion: MapTaskSuggestion?
        var pendingTask: Task?
        var userDidRejectNext: Boolean
        val executedTasks: List<Task>
    }

    internal interface Router {
        fun attachMapTaskSuggestion(
            input: MapTaskSuggestionInteractor.Input,
            listener: MapTaskSuggestionInteractor.Listener
        )

        fun detachMapTaskSuggestion()
    }
}
