/*
 * Shows the training-finished dialog and turns its button presses into `UiEvent`s for the
 * interactor, on top of the base presenter's assignment-creation UI. When the result has a next
 * pool the dialog offers start and exit; otherwise it offers only exit. Each press publishes
 * `TrainingFinishedConfirmationClosed` on a subject that callers see read-only through `uiEvents`.
 * The open dialog is kept in a field so `dispatchDetach` can dismiss it, and the field is cleared
 * again on dismissal.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.completion.training.TrainingResult
import com.yandex.dalveto.androidapp.task.execution.v2.next.CreateAssignmentPresenter
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import java.math.BigDecimal
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import decimal.DecimalConverter

class NextAssignmentRequestPresenter(
    activity: TaskActivity,
    errorHandlers: StandardErrorHandlers,
    private val moneyFormatter: MoneyFormatter
) : CreateAssignmentPresenter(activity, errorHandlers) {

    /**
     * Holds the dialog currently shown, or null when there is none.
     */
    private var trainingFinishedDialog: DalvetoDialog? = null
    private val uiEventsSubject: Subject<UiEvent> = PublishSubject.create()

    fun showConfirmationTrainingFinished(data: TrainingResult) {
        if (data.hasNextPool) {
            showTrainingFinishedDialog(data) {
                setContent(getTrainingFinishedContent(data.nextPoolReward, data.nextPoolType))
                // Start sends `isOpenTaskList` false with the next pool's id, which makes the
                // interactor request an assignment from that pool.
                setPositiveButton(R.string.training_finished_start_action) { _, _ ->
                    uiEventsSubject.onNext(UiEvent.TrainingFinishedConfirmationClosed(isOpenTaskList = false, nextPoolId = data.nextPoolId))
                }
                // Exit sends the defaults, true and -1, which the interactor reports as the user
                // rejecting the next task.
                setNegativeButton(R.string.training_finished_exit_action) { _, _ ->
                    uiEventsSubject.onNext(UiEvent.TrainingFinishedConfirmationClosed())
                }
                // This runs only in the two-button variant; the exit-only dialog keeps the
                // builder's default orientation.
                setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
            }
        } else {
            showTrainingFinishedDialog(data) {
                setPositiveButton(R.string.training_finished_exit_action) { _, _ ->
                    uiEventsSubject.onNext(UiEvent.TrainingFinishedConfirmationClosed())
                }
            }
        }
    }

    private fun getTrainingFinishedContent(reward: BigDecimal, type: PoolType): String? {
        // A next pool without reward gets the plain text, a paid one shows the formatted reward
        return if (DecimalConverter.isZero(reward))
            type.trainingFinishedContentText(activity)
        else
            type.trainingFinishedPaidTaskContentText(activity, moneyFormatter.format(reward))
    }

    /**
     * `block` runs last, after the title, the cancel setting and the dismiss listener are in
     * place, so each caller adds only its content and buttons.
     */
    private fun showTrainingFinishedDialog(result: TrainingResult, block: DalvetoDialog.Builder.() -> Unit) {
        val dialog = DalvetoDialog.Builder()
            .apply {
                setTitle(activity.getString(R.string.training__complete, result.skillValue))
                setCancelable(false)
                // Clears the field on every dismissal, whether by a button or by `dispatchDetach`,
                // so a later detach never dismisses a dialog that is already gone.
                setOnDismissListener { trainingFinishedDialog = null }
                block()
            }
            .build(activity)
        // The field is set before `show`, so a detach that comes right after this call can still
        // reach the dialog.
        trainingFinishedDialog = dialog
        dialog.show()
    }

    override fun dispatchDetach() {
        super.dispatchDetach()
        // Does nothing when no dialog is open.
        trainingFinishedDialog?.dismiss()
    }

    fun uiEvents(): Observable<UiEvent> {
        // `hide` keeps callers from pushing their own events into the subject.
        return uiEventsSubject.hide()
    }

    interface UiEvent {
        /**
         * The defaults describe "exit to the task list". The value -1 is only ever paired with
         * `isOpenTaskList` true in this file, so it is never used as a pool id.
         */
        class TrainingFinishedConfirmationClosed(
            val isOpenTaskList: Boolean = true,
            val nextPoolId: Long = -1L) : UiEvent
    }
}
