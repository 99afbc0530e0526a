/*
 * Shows a project rating dialog, and then possibly a feedback dialog, and reports the outcome to a
 * listener. When the interactor becomes active, it first subscribes to the presenter's rating and
 * feedback events and only then opens the rating dialog. A rating event leads to a feedback check,
 * and a feedback event ends the flow. Each async step shows the activity indicator while it runs
 * and delivers its result on the main thread. Subscriptions are tied to this interactor's
 * lifecycle through AutoDispose, and the presenter's dialogs are dismissed when the interactor
 * resigns.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate

import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.AutoDispose

class ProjectRateInteractor(
        private val input: Input,
        private val listener: Listener,
        private val presenter: ProjectRatePresenter,
        private val activityIndicatorStateStream: ActivityIndicatorStateStream,
        private val feedbackInteractor: FeedbackInteractor,
        private val projectRateConditionsChecker: ProjectRateConditionsChecker,
        private val userHappinessInteractor: UserHappinessInteractor
) : Interactor<ProjectRatePresenter, ProjectRateRouter>() {

    /**
     * Called exactly once per outcome. The Boolean is false only when the rating dialog was
     * skipped, and true once a rating has been given.
     */
    interface Listener {
        fun onSuccess(isProjectFinished: Boolean)
        fun onError(e: Throwable)
    }

    /**
     * With isCheckRequired false, the rating dialog opens unconditionally; with it true, the
     * conditions checker decides.
     */
    data class Input(
            val isCheckRequired: Boolean,
            val isMapTask: Boolean,
            val projectId: Long,
            val poolId: Long,
            val source: CallPlace
    )

    companion object {
        // Bad < 4.0 <= Good
        private const val POSITIVE_RATING_LOW_BORDER = 4.0
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // The event subscriptions come before showProjectRate because the presenter's subject does
        // not replay events emitted before a subscriber attaches.
        subscribeRatingSetEvents()
        subscribeFeedbackLeftEvents()
        showProjectRate()
    }

    override fun willResignActive() {
        super.willResignActive()
        // Dismisses any open rating or feedback dialog so none outlives this interactor.
        presenter.dispatchDetach()
    }

    private fun showProjectRate() {
        // A true result opens the rating dialog; a false result ends the flow immediately with
        // onSuccess(false).
        shouldShowProjectRate()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityIndicatorStateStream.singleTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ isGoodRate ->
                    if (isGoodRate) {
                        presenter.showProjectRate(input.projectId, input.poolId, input.source)
                    } else {
                        listener.onSuccess(false)
                    }
                }, { e ->
                    val errorEvent = WorkspaceErrorCode.ON_GRADE_PROJECT_ERROR.wrap(e)
                    presenter.showUnknownError(errorEvent)
                    // Only a failure in this step reaches onError. Feedback failures still end
                    // with onSuccess.
                    listener.onError(errorEvent)
                })
    }

    private fun showProjectFeedback(rating: Double?) {
        shouldShowProjectFeedback(rating)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityIndicatorStateStream.singleTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ isGoodRate ->
                    if (isGoodRate) {
                        presenter.showProjectFeedback(FeedbackSource.PROJECT_RATED)
                    } else {
                        listener.onSuccess(true)
                    }
                }, { e ->
                    val errorEvent = WorkspaceErrorCode.ON_FEEDBACK_PROJECT_ERROR.wrap(e)
                    presenter.showUnknownError(errorEvent)
                    // A feedback check error is shown to the user but still counts as success,
                    // because the rating was already given.
                    listener.onSuccess(true)
                })
    }

    private fun shouldShowProjectRate(): Single<Boolean> =
            if (!input.isCheckRequired)
                Single.just(true)
            else
                projectRateConditionsChecker.checkConditions(input.projectId, input.poolId, input.isMapTask)

    /**
     * For example, 3.5 gives false at once, 4.0 asks the feedback interactor, and a null rating
     * skips feedback entirely.
     */
    private fun shouldShowProjectFeedback(rating: Double?): Single<Boolean> =
            if (rating == null || rating < POSITIVE_RATING_LOW_BORDER)
                Single.just(false)
            else
                feedbackInteractor.shouldShowFeedbackDialog()

    private fun subscribeFeedbackLeftEvents() {
        presenter.uiEvents()
                .ofType(ProjectRatePresenter.UiEvent.FeedbackLeft::class.java)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe {
                    listener.onSuccess(true) // don't post anything, just call success
                }
    }

    private fun subscribeRatingSetEvents() {
        presenter.uiEvents()
                .ofType(ProjectRatePresenter.UiEvent.RatingSet::class.java)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe { event ->
                    if (event.rating != null && event.rating < POSITIVE_RATING_LOW_BORDER) {
                        userHappinessInteractor.registerBadProjectRate()
                    }
                    showProjectFeedback(event.rating)
                }
    }

}
