/*
 * Drives one request for the next assignment in a pool and reports its result through `Listener`.
 * On activation it first subscribes to the presenter's training-dialog events, then starts
 * assignment creation for `poolId` through the base class. The overrides below set how creation
 * errors are wrapped and what happens on success, on failure and when the pool has no assignments
 * left. When training has just finished, the listener is held back until the user answers the
 * dialog; the answer either ends the request or restarts creation for the next pool.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.completion.training.TrainingResult
import com.yandex.dalveto.androidapp.task.execution.v2.next.CreateAssignmentInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep as FileServiceErrorCodes
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode

class NextAssignmentRequestInteractor(
    private val poolId: Long,
    private val listener: Listener,
    presenter: NextAssignmentRequestPresenter,
    activityIndicatorStateStream: ActivityIndicatorStateStream,
    taskSuitePoolsManager: TaskSuitePoolsManager,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver
) : CreateAssignmentInteractor<NextAssignmentRequestPresenter, NextAssignmentRequestRouter>(
    presenter,
    activityIndicatorStateStream,
    taskSuitePoolsManager
) {

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // The subscription must exist before creation starts: the presenter publishes through a
        // `PublishSubject`, which drops any event sent while nothing is subscribed.
        subscribeTrainingFinishedConfirmationClosed()
        createAssignment(poolId)
    }

    private fun subscribeTrainingFinishedConfirmationClosed() {
        presenter.uiEvents()
            .ofType(NextAssignmentRequestPresenter.UiEvent.TrainingFinishedConfirmationClosed::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // The exit buttons send the default event (true, -1), which ends the request as
                // rejected. The start button sends false with the next pool's id, so creation runs
                // again for that pool, not for `poolId`.
                if (it.isOpenTaskList) {
                    listener.onSuccess(Output.nextAssignmentRequestOutputOf(true))
                } else {
                    createAssignment(it.nextPoolId)
                }
            }
    }

    override fun onCreateAssignmentError(error: ErrorEvent) {
        // The error is passed on as it is; the base class has already wrapped it.
        listener.onError(error)
    }

    override fun onAssignmentCreated(pool: TaskSuitePool, assignment: AssignmentExecution) {
        // The result carries the built task, and `userDidRejectNextTask` stays at its default of
        // false.
        listener.onSuccess(
            Output.nextAssignmentRequestOutputOf(taskDerivedDataResolver, pool, assignment))
    }

    override fun wrapCreateAssignmentError(t: Throwable): ErrorEvent {
        return FileServiceErrorCodes.TW_NEXT_ASSIGNMENT.wrap(t)
    }

    override fun wrapCreateAssgnmentAfterCaptchaError(t: Throwable): ErrorEvent {
        return WorkspaceErrorCode.NEXT_ASSIGNMENT_AFTER_CAPTCHA.wrap(t)
    }

    /**
     * If the error yields a training result, only the dialog is shown, and the listener is called
     * later from the UI-event subscription. Otherwise the request ends at once with no task and no
     * rejection.
     */
    override fun handleAssignmentsExhaustedError(error: ErrorEvent) {
        val result = TrainingResult.trainingResultOrNull(error)
        if (result != null) {
            presenter.showConfirmationTrainingFinished(result)
        } else {
            presenter.showMessageAssignmentsExhausted()
            listener.onSuccess(Output.nextAssignmentRequestOutputOf(false))
        }
    }

    override fun willResignActive() {
        super.willResignActive()
        // Dismisses any training dialog still open, so it does not outlive the interactor.
        presenter.dispatchDetach()
    }

    interface Listener {
        fun onSuccess(output: Output)

        fun onError(error: Throwable)
    }

    /**
     * Takes three shapes here: a task with false (assignment created), no task with true (user
     * left after training), and no task with false (pool exhausted).
     */
    data class Output(
        val nextTask: Task? = null,
        val userDidRejectNextTask: Boolean = false) {

        companion object {
            fun nextAssignmentRequestOutputOf(
                dataResolver: CommonTaskDerivedDataResolver,
                pool: TaskSuitePool,
                assignment: AssignmentExecution
            ): Output {
                return NextAssignmentRequestInteractor.Output(
                    Task.taskOf(dataResolver, pool, assignment))
            }

            fun nextAssignmentRequestOutputOf(userDidRejectNextTask: Boolean): Output {
                return NextAssignmentRequestInteractor.Output(userDidRejectNextTask = userDidRejectNextTask)
            }
        }
    }
}
