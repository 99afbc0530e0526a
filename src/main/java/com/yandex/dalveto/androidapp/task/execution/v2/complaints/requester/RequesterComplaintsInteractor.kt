/*
 * Runs the complaint reason picker and sends the user on according to the reason picked. On
 * activation it listens for reason picks and shows every ComplaintReason sorted by order. No
 * reason ends the flow at once; a real reason is registered, tracked, and then the pool is loaded
 * to choose between attaching the project complaints child and opening a support form URL. Load or
 * URL failures are tracked, shown by the presenter and passed to the listener.
 * ProjectComplaintsListener relays the child's outcome after detaching it.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester

import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ProjectComplaintsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsPresenter.UiEvent.ReasonChosen
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import reporting.trackError
import reporting.trackEvent

class RequesterComplaintsInteractor(
    private val input: Input,
    private val listener: Listener,
    private val presenter: RequesterComplaintsPresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val contactUsInteractor: ContactUsInteractor,
    private val taskSuitePoolProvider: TaskSuitePoolProvider,
    private val userHappinessInteractor: UserHappinessInteractor
) : Interactor<RequesterComplaintsPresenter, RequesterComplaintsRouter>() {

    /**
     * The pick handler is subscribed before the list is shown, so it is already in place when the
     * first reason can be picked.
     */
    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        subscribeReasonChosenEvents()
        showComplaints()
    }

    /**
     * Subscriptions made with autoDispose(this) end with this interactor's lifecycle; the
     * presenter is detached separately here.
     */
    override fun willResignActive() {
        super.willResignActive()
        presenter.dispatchDetach()
    }

    /**
     * Ordering uses each reason's order field, so reasons with order 3, 1, 2 appear as 1, 2, 3
     * whatever their declaration order.
     */
    private fun showComplaints() {
        val complaints = ComplaintReason.values()
            .sortedBy(ComplaintReason::order)
        presenter.showComplaints(complaints)
    }

    private fun subscribeReasonChosenEvents() {
        presenter.uiEvents()
            .ofType(ReasonChosen::class.java)
            .autoDispose(this)
            .subscribe { event ->
                val reason = event.reason
                // A null reason registers no complaint and reports onSuccess(false) without
                // loading anything.
                if (reason == null) {
                    listener.onSuccess(false)
                } else {
                    userHappinessInteractor.registerComplaint()
                    trackRedirect(reason)
                    redirect(reason)
                }
            }
    }

    private fun trackRedirect(reason: ComplaintReason) {
        trackEvent("complaint_redirect", mapOf("reason" to reason.trackingValue))
    }

    /**
     * The pool may come from local or remote storage; results are moved to the main thread because
     * the router and presenter are touched in the callbacks, and the activity indicator
     * transformer covers the load.
     */
    private fun redirect(reason: ComplaintReason) {
        taskSuitePoolProvider.provideLocalOrRemoteRx(input.poolId)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .autoDispose(this)
            .subscribe(
                { pool ->
                    when (reason) {
                        // Only INCONVENIENT_INTERFACE goes to the child screen, using the pool's
                        // projectId; every other reason goes to support.
                        ComplaintReason.INCONVENIENT_INTERFACE -> redirectToProjectComplaints(pool.projectId, input.assignmentId)
                        else -> redirectToSupport(pool, input.assignmentId, reason)
                    }
                },
                { error ->
                    trackError(error)
                    presenter.showUnknownError(error)
                    listener.onError(error)
                }
            )
    }

    private fun redirectToProjectComplaints(projectId: Long, assignmentId: String) {
        router.attachProjectComplaints(projectId, assignmentId)
    }

    /**
     * Unlike the child route, this route finishes the flow itself: once the URL opens, the
     * listener gets onSuccess(true).
     */
    private fun redirectToSupport(pool: TaskSuitePool, assignmentId: String, reason: ComplaintReason) {
        contactUsInteractor.getTaskTroubleshootingFormUrl(pool, assignmentId, reason)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .autoDispose(this)
            .subscribe(
                { url ->
                    router.openUrl(url)
                    listener.onSuccess(true)
                },
                { error ->
                    trackError(error)
                    presenter.showUnknownError(error)
                    listener.onError(error)
                }
            )
    }

    data class Input(
        val poolId: Long,
        val assignmentId: String
    )

    interface Listener {
        fun onSuccess(attached: Boolean)
        fun onError(error: Throwable)
    }

    /**
     * Inner class so it can reach this interactor's router and listener; it detaches the child
     * first and then forwards the same result or error upward.
     */
    inner class ProjectComplaintsListener : ProjectComplaintsInteractor.Listener {
        override fun onSuccess(attached: Boolean) {
            router.detachProjectComplaints()
            listener.onSuccess(attached)
        }

        override fun onError(error: Throwable) {
            router.detachProjectComplaints()
            listener.onError(error)
        }
    }
}
