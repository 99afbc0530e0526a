/*
 * Shows the submit flow's confirmation dialog, tooltips and toasts, and turns the user's reactions
 * into UiEvent items on one stream that callers read through uiEvents(). Each dialog reference is
 * held while the dialog is open and cleared by that dialog's dismiss listener; dispatchDetach()
 * dismisses whatever is still open. The tooltip close events carry the Throwable given when the
 * tooltip was shown, so a subscriber can continue handling that error. Toast messages go through
 * the inherited toast() helper.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit

import android.app.Dialog
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.DialogFactory
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.support.hints.DialogHintController
import com.yandex.dalveto.androidapp.task.dialogs.OfflineSubmitTooltipDialog
import com.yandex.dalveto.androidapp.task.dialogs.WifiOnlyTooltipDialog
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.CompleteTaskPresenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SubmitTaskPresenter(
    activity: TaskActivity,
    errorHandlers: StandardErrorHandlers,
    private val hintController: DialogHintController
) : CompleteTaskPresenter(activity, errorHandlers) {

    /**
     * As a PublishSubject, it delivers only events emitted after a subscriber joins; events
     * emitted while nobody is subscribed are lost.
     */
    private val uiEventsSubject: PublishSubject<UiEvent> = PublishSubject.create()
    private var forceSubmitDialog: Dialog? = null
    private var submitInOfflineDialog: Dialog? = null
    private var submitOverCellularDialog: Dialog? = null

    /**
     * Dismissing an open tooltip fires its dismiss listener, so detaching still emits the matching
     * tooltip-closed event onto the subject.
     */
    fun dispatchDetach() {
        forceSubmitDialog?.dismiss()
        submitInOfflineDialog?.dismiss()
        submitOverCellularDialog?.dismiss()
    }

    /**
     * The first callback emits isConfirmed = true and the second emits false. The dismiss listener
     * is set before show(), so the reference is cleared however the dialog closes.
     */
    fun showConfirmationForceSubmit() {
        val innerForceSubmitDialog = DialogFactory.createForceSubmitDialog(
            activity,
            { uiEventsSubject.onNext(UiEvent.ForceSubmitConfirmationClosed(true)) },
            { uiEventsSubject.onNext(UiEvent.ForceSubmitConfirmationClosed(false)) }
        )
        innerForceSubmitDialog.setOnDismissListener { forceSubmitDialog = null }
        forceSubmitDialog = innerForceSubmitDialog
        innerForceSubmitDialog.show()
    }

    fun showMessageAttachmentValidationFailed() {
        toast(R.string.error_attachment_invalid)
    }

    fun showMessageSubmitInOffline() {
        toast(R.string.task_submit_offline)
    }

    fun showMessageSubmitOverCellular() {
        toast(R.string.task_submit_wifi_only)
    }

    fun showMessageTaskSubmittedFromHistory() {
        toast(R.string.task_submitted_from_history)
    }

    fun showMessageTaskValidationFailed() {
        toast(R.string.error_task_validation)
    }

    /**
     * The error is captured by the listener. On any dismissal the reference is cleared first, and
     * then SubmitInOfflineTooltipClosed is emitted carrying that same error.
     */
    fun showTooltipSubmitInOffline(error: Throwable) {
        val innerSubmitInOfflineDialog: Dialog = OfflineSubmitTooltipDialog(activity, hintController)
        innerSubmitInOfflineDialog.setOnDismissListener {
            submitInOfflineDialog = null
            uiEventsSubject.onNext(UiEvent.SubmitInOfflineTooltipClosed(error))
        }
        submitInOfflineDialog = innerSubmitInOfflineDialog
        innerSubmitInOfflineDialog.show()
    }

    /**
     * Works the same way as the offline tooltip, but emits SubmitOverCellularTooltipClosed with
     * the captured error.
     */
    fun showTooltipSubmitOverCellular(error: Throwable) {
        val innerSubmitOverCellularDialog: Dialog = WifiOnlyTooltipDialog(activity, hintController)
        innerSubmitOverCellularDialog.setOnDismissListener {
            submitOverCellularDialog = null
            uiEventsSubject.onNext(UiEvent.SubmitOverCellularTooltipClosed(error))
        }
        submitOverCellularDialog = innerSubmitOverCellularDialog
        innerSubmitOverCellularDialog.show()
    }

    /**
     * hide() stops callers from casting the stream back to the subject and pushing their own
     * events.
     */
    fun uiEvents(): Observable<UiEvent> {
        return uiEventsSubject.hide()
    }

    /**
     * Subscribers tell the events apart by their concrete class.
     */
    interface UiEvent {
        class ForceSubmitConfirmationClosed(
            val isConfirmed: Boolean
        ) : UiEvent

        class SubmitInOfflineTooltipClosed(
            val error: Throwable
        ) : UiEvent

        class SubmitOverCellularTooltipClosed(
            val error: Throwable
        ) : UiEvent
    }
}
