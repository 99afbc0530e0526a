/*
 * Shows an assignment's status as a header on an attached view. bindData hands the assignment to
 * the model, onViewAttached subscribes to the model's updates on the main thread, and
 * dispatchUpdates picks one header per status. SUBMITTING and SUBMITTED first load extra data
 * through further subscriptions in the same CompositeDisposable, so onViewDetached cancels those
 * lookups along with the update stream. The view field is nullable, so any callback that runs
 * after detach calls nothing on the view.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution.Status
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.StatusAssignment
import com.yandex.dalveto.androidapp.utils.TimeModule
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class StatusViewPresenterImpl(
    private val model: StatusViewModel
) : StatusViewPresenter {

    private var view: StatusViewGroup? = null
    /**
     * Holds the update stream and every per-status lookup; clear() rather than dispose() leaves it
     * usable for the next attach.
     */
    private val subscriptions = CompositeDisposable()

    override fun bindData(assignment: StatusAssignment?) {
        model.setCurrentAssignment(assignment)
    }

    override fun onViewAttached(view: StatusViewGroup) {
        this.view = view
        // On an upstream error the stream switches to the one from wrapObservable for this error
        // code, and any error that reaches subscribe is only reported.
        subscriptions.add(
            model.assignmentUpdates()
                .onErrorResumeNext(SandboxErrorCode.ASSIGNMENT_STATUS_STATE_UPDATE_ERROR.wrapObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { assignment: Optional<StatusAssignment> -> dispatchUpdates(assignment) },
                    { e: Throwable -> ErrorReporter.report(e) }
                )
        )
    }

    override fun onViewDetached() {
        subscriptions.clear()
        view = null
    }

    /**
     * An empty Optional hides the view, and so does a status with no matching branch.
     */
    private fun dispatchUpdates(optionalAssignment: Optional<StatusAssignment>) {
        optionalAssignment.orNull()?.let { assignment: StatusAssignment ->
            view?.show()
            when (assignment.status) {
                // Each SUBMITTING update adds another lookup, and these stay in the composite
                // until detach; only this lookup runs on the io scheduler.
                Status.SUBMITTING -> subscriptions.add(
                    model.isWifiNeeded()
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(SandboxErrorCode.FETCH_SUBMITTING_STATUS_DETAILS_ERROR.wrapSingle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ wifiNeeded: Boolean ->
                            val millisLeft = assignment.millisLeft
                            // millisLeft is passed unclamped here, so -500 gives false as the
                            // first argument and -500 as the time left.
                            view?.initSubmittingHeader(
                                millisLeft >= 0,
                                TimeModule.isTimeExpiring(assignment.durationMillis, millisLeft),
                                millisLeft,
                                wifiNeeded
                            )
                        }, { e: Throwable -> ErrorReporter.report(e) })
                )
                Status.SUBMITTED -> subscriptions.add(
                    model.fetchAverageAcceptanceTimeSec(assignment.poolId)
                        .onErrorResumeNext(SandboxErrorCode.FETCH_SUBMITTED_STATUS_DETAILS_ERROR.wrapSingle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { averageTimeSec -> view?.initSubmittedHeader(averageTimeSec) },
                            { e: Throwable -> ErrorReporter.report(e) }
                        )
                )
                Status.APPROVED -> view?.initApprovedHeader()
                Status.REJECTED -> view?.initRejectedHeader(assignment.comment)
                Status.EXPIRED -> view?.initExpiredHeader()
                Status.SKIPPED,
                Status.FINISHED -> view?.initSkippedHeader()
                Status.ACTIVE -> {
                    // Clamped before the expiry check, so -1200 becomes 0 for both isTimeExpiring
                    // and the header.
                    val millisLeft = assignment.millisLeft.coerceAtLeast(0L)
                    view?.initActiveHeader(TimeModule.isTimeExpiring(assignment.durationMillis, millisLeft), millisLeft)
                }
                // These three statuses share one header.
                Status.EXPIRING,
                Status.SKIPPING,
                Status.FINISHING -> view?.initNotSynchronizedHeader()
                else -> view?.hide()
            }
        } ?: run {
            view?.hide()
        }
    }
}
