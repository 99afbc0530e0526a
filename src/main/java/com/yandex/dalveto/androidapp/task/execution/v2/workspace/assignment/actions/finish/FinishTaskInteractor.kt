/*
 * Finishes an assignment as soon as the RIB becomes active. It asks the assignment manager to
 * finish it, shows the activity indicator through the stream's transformer and handles the result
 * on the main thread. Success reports FINISHED to the listener. Failures are wrapped with the
 * finish flow step and split into offline errors, conflict states handed to the base class, and
 * everything else shown as an unknown error.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.yandex.crowd.core.errors.ErrorCategory.CONFLICT_STATE
import com.yandex.crowd.core.errors.ErrorCategory.NO_CONNECTION
import com.yandex.crowd.core.errors.ErrorCategory.NO_SECURITY_CONNECTION
import com.yandex.crowd.core.errors.ErrorCategory.NO_SERVER_CONNECTION
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution.Status
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.CompleteTaskInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep.TW_FINISH
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class FinishTaskInteractor(
    private val input: Input,
    override val listener: Listener,
    override val presenter: FinishTaskPresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val assignmentManager: AssignmentManager,
) : CompleteTaskInteractor<FinishTaskInteractor.Listener, FinishTaskPresenter, FinishTaskRouter>() {

    private fun finishAssignment() {
        assignmentManager
            .finishRx(input.assignment, false)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { listener.onSuccess(Status.FINISHED) },
                { e -> handleFinishError(TW_FINISH.wrap(e)) },
            )
    }

    private fun handleFinishError(error: ErrorEvent) {
        when (error.code) {
            // All three connection categories get the same offline message and are reported as
            // errors, not as success.
            NO_CONNECTION, NO_SERVER_CONNECTION, NO_SECURITY_CONNECTION -> {
                presenter.showMessageFinishInOffline()
                listener.onError(error)
            }
            // The base class turns a conflict into a success for known final statuses and into an
            // error otherwise.
            CONFLICT_STATE -> {
                handleConflictStateError(error)
            }
            else -> {
                presenter.showUnknownError(error)
                listener.onError(error)
            }
        }
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // Runs on every activation and ignores the saved state, so each activation starts a new
        // finish request.
        finishAssignment()
    }

    data class Input(
        val assignment: AssignmentExecution,
    )

    interface Listener : CompleteTaskInteractor.Listener
}
