/*
 * Shows the dialogs, toasts and tooltips of an assignment screen on a TaskActivity, and turns the
 * user's button clicks into UiEvent values that callers receive through uiEvents(). Each
 * dialog-showing method builds a dialog, stores it in its own field and clears that field from the
 * dialog's dismiss listener, so dispatchDetach closes only the dialogs that are still open. Errors
 * and quota messages are passed on to StandardErrorHandlers and ExhaustedQuotaEvent.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import android.app.Dialog
import android.content.DialogInterface
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.DialogFactory
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.AssignmentsCount
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.tasks.ExhaustedQuotaEvent
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AssignmentPresenter(
    private val activity: TaskActivity,
    private val errorHandlers: StandardErrorHandlers,
) {

    /**
     * A PublishSubject delivers only to current subscribers, so clicks emitted before anyone
     * subscribes are lost.
     */
    private val uiEventsSubject = PublishSubject.create<UiEvent>()

    /**
     * Holds the checkbox state of the exit dialog, and the positive button reports it.
     */
    private var isKeepTaskByDefault = false
    private var coordinatesRequiredDialog: Dialog? = null
    private var exitTaskDialog: Dialog? = null
    private var expireTaskDialog: Dialog? = null
    private var reactivateTaskDialog: Dialog? = null
    private var taskValidationFailedDialog: Dialog? = null

    /**
     * hide() exposes a plain Observable, so callers can subscribe but cannot push events of their
     * own.
     */
    fun uiEvents(): Observable<UiEvent> = uiEventsSubject.hide()

    /**
     * A field is null once its dialog has been dismissed, so the ?. calls skip dialogs that are
     * already closed.
     */
    fun dispatchDetach() {
        coordinatesRequiredDialog?.dismiss()
        exitTaskDialog?.dismiss()
        expireTaskDialog?.dismiss()
        reactivateTaskDialog?.dismiss()
        taskValidationFailedDialog?.dismiss()
    }

    fun showConfirmationExit() {
        // The flag is reset after the dialog is built and before it is shown, so a checkbox choice
        // from an earlier exit dialog never carries over; the checkbox listener then updates it
        // while this dialog is open.
        exitTaskDialog = DalvetoDialog.builder()
            .setContent(R.string.dialog_going_back_content)
            .setPositiveButton(R.string.dialog_going_back_positive) { _, _ -> uiEventsSubject.onNext(UiEvent.ReserveAndExitClicked(isKeepTaskByDefault)) }
            .setDisengageableNegativeButton(R.string.dialog_going_back_negative,
                { _, _ -> uiEventsSubject.onNext(UiEvent.RejectAndExitClicked) }, false) { isChecked: Boolean -> isKeepTaskByDefault = isChecked }
            .setOnDismissListener { exitTaskDialog = null }
            .setCancelable(true)
            .build(activity)
            .also { isKeepTaskByDefault = false }
            .apply { show() }
    }

    fun showConfirmationReactivate() {
        // Both callbacks emit the same event type, with true from the first callback and false
        // from the second.
        reactivateTaskDialog = DialogFactory.createReturnToActiveDialog(activity,
            { uiEventsSubject.onNext(UiEvent.ReactivateConfirmationClosed(true)) },
            { uiEventsSubject.onNext(UiEvent.ReactivateConfirmationClosed(false)) })
            .apply { setOnDismissListener { reactivateTaskDialog = null } }
            .apply { show() }
    }

    fun showMessageCoordinatesRequired() {
        coordinatesRequiredDialog = DalvetoDialog.Builder()
            .setTitle(R.string.coordinates_request_title)
            .setContent(R.string.coordinates_request_text)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { coordinatesRequiredDialog = null }
            .build(activity)
            .apply { show() }
    }

    fun showMessageIdentifierCopied() {
        toast(R.string.assignment_id_copied_to_clipboard)
    }

    fun showMessageQuotaExhausted(count: AssignmentsCount) {
        ExhaustedQuotaEvent.trackWithMessage(activity, count)
    }

    fun showMessageTaskExpired() {
        toast(R.string.task_status_expired)
    }

    fun showMessageTaskPostponed(index: Int) {
        // The index is shown minus one, so an index of 3 appears in the message as 2.
        toast(activity.getString(R.string.task_postpone_success, index - 1))
    }

    fun showMessageTaskValidationFailed(name: String, message: String) {
        taskValidationFailedDialog = DalvetoDialog.Builder()
            .setTitle(R.string.error_screen_title)
            .setContent(buildTaskValidationFailedContent(name, message))
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { taskValidationFailedDialog = null }
            .build(activity)
            .apply { show() }
    }

    fun showTooltipTaskExpired(isInitialSearching: Boolean) {
        // The dialog cannot be cancelled, so it closes only through one of its buttons, and each
        // button emits an event.
        val expireTaskDialogBuilder = DalvetoDialog.builder()
            .setContent(R.string.task_timeout)
            .setCancelable(false)
            .setOnDismissListener { expireTaskDialog = null }

        // The dismiss listener set on the shared builder applies in both branches. With
        // isInitialSearching there is a single button emitting true; otherwise the next button
        // emits false and the cancel button emits true.
        expireTaskDialog = (if (isInitialSearching) {
            expireTaskDialogBuilder.setPositiveButton(R.string.task_timeout_cancel) { _, _ ->
                uiEventsSubject.onNext(UiEvent.TaskExpiredTooltipClosed(true))
            }
        } else {
            expireTaskDialogBuilder
                .setPositiveButton(R.string.task_timeout_next) { _, _ ->
                    uiEventsSubject.onNext(UiEvent.TaskExpiredTooltipClosed(false))
                }
                .setNegativeButton(R.string.task_timeout_cancel) { _, _ ->
                    uiEventsSubject.onNext(UiEvent.TaskExpiredTooltipClosed(true))
                }
        }).build(activity)
            .apply { show() }
    }

    fun showUnknownError(error: Throwable) {
        errorHandlers.handle(error)
    }

    /**
     * Produces the description, a newline and then the quoted key with its error, for example a
     * key age with error too small gives "age": too small; a blank error falls back to the general
     * incorrect-value text.
     */
    private fun buildTaskValidationFailedContent(key: String, error: String) = buildString {
        append(activity.getString(R.string.assignment_execution_error_validation_failure_description))
        append('\n')

        append('"')
        append(key)
        append('"')
        append(':')
        append(' ')

        if (error.isNotBlank()) {
            append(error)
        } else {
            append(activity.getString(R.string.error_general_incorrect_value_description))
        }
    }

    private fun toast(message: Int) {
        activity.getString(message).let { toast(it) }
    }

    private fun toast(message: String) {
        Toasts2.ToastMessages.show(activity, message, 1)
    }

    /**
     * Events emitted on uiEventsSubject in response to dialog buttons.
     */
    sealed interface UiEvent {

        object RejectAndExitClicked : UiEvent

        class ReserveAndExitClicked(val isChecked: Boolean) : UiEvent

        class ReactivateConfirmationClosed(val isConfirmed: Boolean) : UiEvent

        /**
         * True comes from the cancel buttons of the expired-task tooltip, and false from its next
         * button.
         */
        class TaskExpiredTooltipClosed(val isOpenTaskList: Boolean) : UiEvent
    }
}
