/*
 * Shows the complaint-reason dialog and turns the user's answer into ReasonChosen events, which an
 * observer reads through uiEvents. Picking an item sends ReasonChosen with that reason, and
 * cancelling sends ReasonChosen with a null reason. The open dialog is kept in reasonsDialog until
 * it is dismissed, so dispatchDetach can close it. showUnknownError passes failures to the shared
 * error handlers under the complaint URL error code.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import io.reactivex.Observable
import relay.ActionRelay

class RequesterComplaintsPresenter(private val activity: TaskActivity,
                                            private val errorHandlers: StandardErrorHandlers) {
    private val uiEventsSubject = ActionRelay.create<UiEvent>()
    private var reasonsDialog: DalvetoDialog? = null

    /**
     * Does nothing when no dialog is open.
     */
    fun dispatchDetach() {
        reasonsDialog?.dismiss()
    }

    fun showComplaints(reasons: List<ComplaintReason>) {
        // The choice labels are built from reasons in the same order, so the index in which maps
        // straight back to reasons[which].
        reasonsDialog = DalvetoDialog.Builder()
            .setTitle(R.string.complain_title)
            .setContent(R.string.complain_description)
            .setPositiveButtonWithChoice(
                R.string.task_complain,
                reasons.map { activity.getString(it.nameRes) },
                -1
            ) { which ->
                uiEventsSubject.accept(UiEvent.ReasonChosen(reasons[which!!]))
            }
            .setOnCancelListener {
                // Cancelling without a choice sends a null reason, so observers must handle reason
                // == null.
                uiEventsSubject.accept(UiEvent.ReasonChosen())
            }
            .setOnDismissListener {
                // Clearing the reference on dismiss stops dispatchDetach from acting on a dialog
                // that is already gone.
                reasonsDialog = null
            }
            .build(activity)
            .apply { show() }
    }

    fun showUnknownError(error: Throwable) {
        errorHandlers.handle(error, WorkspaceErrorCode.GENERATE_COMPLAIN_URL_ERROR)
    }

    fun uiEvents(): Observable<UiEvent> {
        return uiEventsSubject.hide()
    }

    sealed interface UiEvent {
        class ReasonChosen(val reason: ComplaintReason? = null) : UiEvent
    }
}
