/*
 * Opens and dismisses the rating and feedback dialogs on the task activity's fragment manager. It
 * turns their callbacks into a single stream of UI events for the interactor, and routes errors to
 * the standard error handlers.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate

import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackDialog
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ProjectRatePresenter(
        private val activity: TaskActivity,
        private val errorHandlers: StandardErrorHandlers
) {

    sealed interface UiEvent {
        class RatingSet(val rating: Double?) : UiEvent
        object FeedbackLeft : UiEvent
    }

    /**
     * A PublishSubject delivers only to current subscribers and keeps no history.
     */
    private val uiEventsSubject: Subject<UiEvent> = PublishSubject.create()

    /**
     * Dismisses whichever of the two dialogs is currently attached; a missing dialog is skipped.
     */
    fun dispatchDetach() {
        hideProjectRate()
        hideProjectFeedback()
    }

    fun showProjectFeedback(source: FeedbackSource) {
        FeedbackDialog.show(fragmentManager, source) {
            uiEventsSubject.onNext(UiEvent.FeedbackLeft)
        }
    }

    fun showProjectRate(projectId: Long, poolId: Long, source: CallPlace) {
        RatingGatherDialog.show(
                fragmentManager,
                source,
                poolId,
                projectId
        ) { rating ->
            uiEventsSubject.onNext(UiEvent.RatingSet(rating))
        }
    }

    /**
     * hide() exposes the subject as a read-only Observable, so callers cannot emit events into it.
     */
    fun uiEvents(): Observable<UiEvent> = uiEventsSubject.hide()

    fun showUnknownError(error: Throwable) {
        errorHandlers.handle(error)
    }

    private fun hideProjectRate() {
        val dialog = fragmentManager.findFragmentByTag("rating_gather")
        // Dismissing with state loss allowed avoids an exception if the activity has already saved
        // its state.
        if (dialog != null) (dialog as RatingGatherDialog).dismissAllowingStateLoss()
    }

    private fun hideProjectFeedback() {
        val dialog = fragmentManager.findFragmentByTag("feedback_dialog")
        if (dialog != null) (dialog as FeedbackDialog).dismissAllowingStateLoss()
    }

    /**
     * Resolved on every access rather than cached.
     */
    private val fragmentManager get() = activity.supportFragmentManager
}
