/*
 * Decides whether to show a project-rating screen after task execution, and wraps that screen as a
 * workflow step. isForInput accepts a StepContext only when all four checks pass: no task is
 * pending, at least one task was executed, the map suggestion points to a project other than the
 * last executed task's, and the user has not rated yet. build turns the context into a Single that
 * attaches the rating screen through Router. The Single completes when the listener reports back.
 * It also marks the context as rated, so this step stops matching the same context.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.StepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.StepData
import com.yandex.dalveto.androidapp.task.execution.v2.from
import com.yandex.dalveto.androidapp.task.execution.v2.toStepData
import io.reactivex.Single

internal class RateProjectStepBuilder(
    private val router: Router
) : StepBuilder {

    override fun isForInput(input: Any): Boolean {
        if (input !is StepContext) return false
        // hasExecutedTasks must stay before hasTaskSuggestionFromAnotherProject, because &&
        // short-circuits and the latter calls last(), which throws on an empty list.
        return input.hasNoNextTask && input.hasExecutedTasks && input.hasTaskSuggestionFromAnotherProject && input.didNotUserRateProject
    }

    override fun <A : ActionableItem> build(input: Any, parentActionableItem: A): Step<*, *> {
        // Assumes isForInput already returned true for this input; any other input fails here with
        // ClassCastException.
        input as StepContext

        return from(stepDataSingle(input, parentActionableItem))
    }

    private fun <A : ActionableItem> stepDataSingle(input: StepContext, parentActionableItem: A): Single<StepData> {
        return Single.create { emitter ->
            val executedTask = input.executedTasks.last()

            val projectRegisterPlace = if (input.poolExhausted) CallPlace.POOL_EXHAUSTED else CallPlace.ASSIGNMENT_FINISH

            val rateListener = object : ProjectRateInteractor.Listener {
                override fun onSuccess(apply: Boolean) {
                    input.userDidRateProject = true
                    emitter.onSuccess(parentActionableItem.toStepData())
                }

                override fun onError(throwable: Throwable) {
                    // An error is handled like a finished rating: the context is still marked as
                    // rated and the step still completes, so a failed rating does not stall the
                    // workflow.
                    onSuccess(false)
                }
            }

            router.attachProjectRate(
                input = ProjectRateInteractor.Input(
                    isCheckRequired = true,
                    isMapTask = executedTask.isMapTask,
                    projectId = executedTask.projectId,
                    poolId = executedTask.poolId,
                    source = projectRegisterPlace
                ),
                listener = rateListener
            )

            // Disposing the Single detaches the rating screen through the router.
            emitter.setCancellable { router.detachProjectRate() }
        }
    }

    private val StepContext.hasNoNextTask: Boolean
        get() = pendingTask == null

    private val StepContext.hasExecutedTasks: Boolean
        get() = executedTasks.isNotEmpty()

    private val StepContext.hasTaskSuggestionFromAnotherProject: Boolean
        get() {
            val executedTask = executedTasks.last()
            // A null suggestion is unequal to any non-null project id, so having no suggestion at
            // all also counts as another project.
            return mapTaskSuggestion?.projectId != executedTask.projectId
        }

    private val StepContext.didNotUserRateProject: Boolean
        get() = userDidRateProject == false

    interface Router {
        fun attachProjectRate(input: ProjectRateInteractor.Input, listener: ProjectRateInteractor.Listener)
        fun detachProjectRate()
    }

    interface StepContext {
        val poolExhausted: Boolean
        val pendingTask: Task?
        val executedTasks: List<Task>
        val mapTaskSuggestion: MapTaskSuggestion?
        var userDidRateProject: Boolean
    }
}
