/*
 * Decides whether to show a requester complaint dialog for a project and reports the outcome to a
 * listener. On activation it first listens for the presenter's ComplaintLeft event. It then either
 * skips the check or asks RequesterComplaintsInteractor. A true answer loads the assignment with
 * its pool, shows the dialog and records it as shown; a false answer ends with onSuccess(false). A
 * load failure ends in onError, and resigning dismisses any open dialog.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor
import com.yandex.dalveto.androidapp.complains.presentation.DialogSource
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import com.yandex.dalveto.androidapp.utils.task.TaskTracker
import reporting.reportError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class ProjectComplaintsInteractor(
    private val input: Input,
    private val listener: Listener,
    private val presenter: ProjectComplaintsPresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val assignmentProvider: AssignmentProvider,
    private val requesterComplaintsInteractor: RequesterComplaintsInteractor
) : Interactor<ProjectComplaintsPresenter, ProjectComplaintsRouter>() {

    /**
     * onSuccess(true) comes from the dialog disappearing, onSuccess(false) from deciding not to
     * show it, and onError from a failed assignment load.
     */
    interface Listener {
        fun onSuccess(complaintLeft: Boolean)
        fun onError(throwable: Throwable)
    }

    /**
     * When isCheckRequired is false the dialog is shown without asking whether it is due for
     * projectId.
     */
    data class Input(
        val isCheckRequired: Boolean,
        val projectId: Long,
        val assignmentId: String,
        val source: DialogSource
    )

    /**
     * Loads the assignment (locally or remotely), builds project info params from its pool and
     * assignment, and shows the dialog on the main thread.
     */
    private fun fetchAssignment() {
        assignmentProvider.fetchLocalOrRemoteWithPoolRx(input.assignmentId)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ data ->

                presenter.showComplaints(
                    attrs = TaskTracker.getInstance()
                        .buildProjectInfoParams(
                            data.taskSuitePool,
                            data.assignment
                        ),
                    source = input.source
                )
                // instant saving
                saveComplaintsShown(projectId = input.projectId)
            }, { throwable ->
                reportError(throwable)
                // The error goes both to reporting and to the listener, and nothing is saved as
                // shown.
                listener.onError(throwable)
            })
    }

    /**
     * This subscription is not bound with AutoDispose, so the save is not cancelled when the
     * interactor resigns. Save errors are only reported.
     */
    private fun saveComplaintsShown(projectId: Long) {
        requesterComplaintsInteractor.saveDialogShown(projectId)
            .subscribe({ /*do nothing*/ }, { reportError(it) })
    }

    private fun shouldShowProjectComplaint(): Single<Boolean> {
        return if (!input.isCheckRequired) {
            Single.just(true)
        } else {
            // A failed check is treated as "don't show", so the flow ends in onSuccess(false)
            // rather than onError.
            requesterComplaintsInteractor.shouldShowComplaintDialogOnExit(input.projectId)
                .onErrorReturnItem(false)
        }
    }


    /**
     * The subscriber has no error branch; only the check path can fail, and there errors are
     * already turned into false.
     */
    private fun showProjectComplaint() {
        shouldShowProjectComplaint()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { shouldShow ->
                if (shouldShow) {
                    fetchAssignment()
                } else {
                    listener.onSuccess(false)
                }
            }
    }

    private fun subscribeComplaintLeftEvents() {
        presenter.uiEvents()
            .ofType(ProjectComplaintsPresenter.UiEvent.ComplaintLeft::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                listener.onSuccess(true)
            }
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // Subscribes before showing because the presenter's PublishSubject does not replay, so a
        // ComplaintLeft emitted earlier would be lost.
        subscribeComplaintLeftEvents()
        showProjectComplaint()
    }

    override fun willResignActive() {
        super.willResignActive()
        // Dismisses the dialog so it does not outlive this interactor, whose subscriptions
        // AutoDispose ends here.
        presenter.dispatchDetach()
    }
}
