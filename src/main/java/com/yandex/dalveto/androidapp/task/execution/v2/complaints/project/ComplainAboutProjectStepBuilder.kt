/*
 * Decides whether the project-complaint step applies after task execution and builds that step.
 * The step attaches the project complaints screen through the router and completes when the screen
 * reports back. isForInput accepts only a StepContext with no pending task, whose last executed
 * task has a finished or finishing assignment, and whose user has neither rated nor complained
 * about the project yet. build casts its input to StepContext and reads the last executed task, so
 * it relies on input that isForInput accepted.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.complains.presentation.DialogSource
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.StepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.StepData
import com.yandex.dalveto.androidapp.task.execution.v2.from
import com.yandex.dalveto.androidapp.task.execution.v2.toStepData
import io.reactivex.Single

internal class ComplainAboutProjectStepBuilder(private val router: Router) : StepBuilder {

    interface StepContext {
        val executedTasks: List<Task>
        val pendingTask: Task?
        val userDidTapBackButton: Boolean
        /**
         * Mutable because the step sets it when it completes, which makes isForInput reject this
         * context afterwards.
         */
        var userDidComplainAboutProject: Boolean
        val userDidRateProject: Boolean
    }

    interface Router {
        fun attachProjectComplaints(input: ProjectComplaintsInteractor.Input, listener: ProjectComplaintsInteractor.Listener)
        fun detachProjectComplaints()
    }

    override fun isForInput(input: Any): Boolean = when {
        input !is StepContext -> false
        else -> input.hasNoNextTask &&
                input.isLastExecutedTaskRefused &&
                input.didNotUserRateProject &&
                input.didNotUserComplainAboutProject
    }

    private val StepContext.hasNoNextTask: Boolean
        get() = pendingTask == null

    /**
     * An empty task list gives a null last task, so both comparisons are false and the step is not
     * offered.
     */
    private val StepContext.isLastExecutedTaskRefused: Boolean
        get() {
            val lastTask = executedTasks.lastOrNull()
            return lastTask?.assignmentStatus == AssignmentExecution.Status.FINISHED ||
                    lastTask?.assignmentStatus == AssignmentExecution.Status.FINISHING
        }

    private val StepContext.didNotUserRateProject: Boolean
        get() = !userDidRateProject

    private val StepContext.didNotUserComplainAboutProject: Boolean
        get() = !userDidComplainAboutProject

    override fun <A : ActionableItem> build(input: Any, parentActionableItem: A): Step<*, *> =
            from(stepDataSingle(input as StepContext, parentActionableItem))

    /**
     * The router is only touched when the Single is subscribed. Disposing the subscription
     * detaches the complaints screen through the cancellable.
     */
    private fun <A : ActionableItem> stepDataSingle(input: StepContext, parentActionableItem: A): Single<StepData> =
            Single.create<StepData> { emitter ->
                val task = input.executedTasks.last()
                // The complaint source records whether the user left via the back button or via
                // the skip-and-exit button.
                val complaintSource = when (input.userDidTapBackButton) {
                    true -> DialogSource.BACK_BUTTON
                    false -> DialogSource.SKIP_AND_EXIT_BUTTON
                }
                val projectComplaintsInput = ProjectComplaintsInteractor.Input(
                        isCheckRequired = true,
                        projectId = task.projectId,
                        assignmentId = task.assignmentIdOrThrow(),
                        source = complaintSource
                )
                val listener = object : ProjectComplaintsInteractor.Listener {
                    override fun onSuccess(isCompleted: Boolean) {
                        // Set whether or not the complaint was completed, so the same context is
                        // never offered this step again.
                        input.userDidComplainAboutProject = true
                        val stepData = parentActionableItem.toStepData()
                        emitter.onSuccess(stepData)
                    }

                    // An error finishes the step the same way as a completed complaint
                    override fun onError(error: Throwable) {
                        onSuccess(isCompleted = false)
                    }
                }
                router.attachProjectComplaints(projectComplaintsInput, listener)
                // Any cancellation of the Single detaches the screen attached just above.
                emitter.setCancellable { router.detachProjectComplaints() }
            }
}
