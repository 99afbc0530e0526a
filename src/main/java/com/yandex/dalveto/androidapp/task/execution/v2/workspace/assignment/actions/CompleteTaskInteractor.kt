/*
 * Shared base for interactors that end a task. When the server reports a conflict state, it reads
 * the assignment status from the error payload, shows the matching message through the presenter
 * and reports success with that status to the listener. Subclasses supply the listener and
 * presenter, and call handleConflictStateError from their own error handling. Any status without a
 * message branch is wrapped as a workspace error, shown as an unknown error and reported through
 * onError instead.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions

import com.uber.rib.core.Interactor
import com.uber.rib.core.Router
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution.Status
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import org.json.JSONObject

abstract class CompleteTaskInteractor<L : CompleteTaskInteractor.Listener, P : CompleteTaskPresenter, R : Router<*>> : Interactor<P, R> {

    protected abstract val listener: L

    protected abstract val presenter: P

    constructor()

    constructor(presenter: P) : super(presenter)

    private fun assignmentStatusFrom(error: ErrorEvent): AssignmentExecution.Status {
        // A null payload or a missing status key gives an empty string, which is then passed to
        // valueOfSafe.
        return (error.payload() as JSONObject?)?.optString("status").orEmpty().let(Status.Companion::valueOfSafe)
    }

    protected fun handleConflictStateError(error: ErrorEvent) {
        val status = assignmentStatusFrom(error)

        // A conflict where the assignment already holds a known final status counts as a success,
        // so the listener gets that status rather than an error.
        when (status) {
            Status.APPROVED -> {
                presenter.showMessageTaskApproved()
                listener.onSuccess(status)
            }
            Status.EXPIRED -> {
                presenter.showMessageTaskExpired()
                listener.onSuccess(status)
            }
            Status.REJECTED -> {
                presenter.showMessageTaskRejected()
                listener.onSuccess(status)
            }
            Status.SUBMITTED -> {
                presenter.showMessageTaskSubmitted()
                listener.onSuccess(status)
            }
            //TODO: is it okay to show task skipped message when the status is finished?
            Status.SKIPPED, Status.FINISHED -> {
                presenter.showMessageTaskSkipped()
                listener.onSuccess(status)
            }
            else -> {
                val ex = WorkspaceErrorCode.ON_CONFLICT_STATE_UNKNOWN_ERROR.wrap(error)
                presenter.showUnknownError(ex)
                listener.onError(ex)
            }
        }
    }

    /**
     * Callbacks for the final outcome of a completion action; each handled path in this base class
     * calls exactly one of them.
     */
    interface Listener {

        fun onError(error: Throwable)

        fun onSuccess(status: AssignmentExecution.Status)
    }
}
