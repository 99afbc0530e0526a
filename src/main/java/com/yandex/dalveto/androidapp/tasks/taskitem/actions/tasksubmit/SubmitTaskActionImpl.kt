/*
 * Chooses how to submit an execution from the model's SubmitPossibility, runs the scheduling, and
 * reports progress and outcome through the view. For ONLY_FORCED it first shows a confirmation
 * dialog whose callback schedules with the force flag set. Each subscription joins the shared
 * CompositeDisposable so its owner can dispose of pending work.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibility
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers

class SubmitTaskActionImpl(
    private val view: SubmitTaskView,
    private val model: SubmitTaskModel,
    private val subscriptions: CompositeDisposable
) : SubmitTaskAction {

    private val errorHandlers = StandardErrorHandlers(view.getErrorsView())

    /**
     * Progress is shown through the view's transformer, and results arrive on the main thread,
     * where the toast and error handling run; brokenSubmit is passed as the model's
     * ignoreWifiOnly.
     */
    private fun scheduleSubmit(execution: AssignmentExecution, brokenSubmit: Boolean) {
        model.scheduleSubmit(execution, brokenSubmit)
            .compose(view.getLongRunningActionListener().asCompletableTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           view.showSubmitScheduled()
                           model.reportTaskSubmitScheduled()
                       }) { e -> errorHandlers.handle(e, SandboxErrorCode.ON_FORCE_SUBMIT_ERROR) }
            .addTo(subscriptions)
    }

    override fun submitTask(assignment: AssignmentExecution) {
        val submitPossibility = model.checkSubmitPossibility()
        when (submitPossibility) {
            // IMPOSSIBLE also takes the unforced path; values not listed here are ignored.
            SubmitPossibility.POSSIBLE, SubmitPossibility.IMPOSSIBLE -> scheduleSubmit(
                assignment,
                false
            )
            SubmitPossibility.ONLY_FORCED -> view.showForceSubmitDialog(Runnable {
                scheduleSubmit(
                    assignment,
                    true
                )
            })
            else -> {}
        }
    }

}
