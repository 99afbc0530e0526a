/*
 * Drives the popup that offers a task found on the map: on activation it subscribes to the
 * presenter's accept and reject clicks, then shows the suggestion. Accepting saves the tracking
 * source and then branches. When the suggestion belongs to the current project, an assignment for
 * its pool and task suite is created through the inherited assignment flow; otherwise the
 * suggestion is handed straight to the listener. Creation results arrive in onAssignmentCreated or
 * onCreateAssignmentError, and both end at the listener. Leaving the active state makes the
 * presenter dismiss the dialog.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestionTracker
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.next.CreateAssignmentInteractor
import com.yandex.dalveto.androidapp.utils.task.Source
import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep as FileServiceErrorCodes
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent

class MapTaskSuggestionInteractor(
    private val input: Input,
    private val listener: Listener,
    presenter: MapTaskSuggestionPresenter,
    activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val sourcePreferences: SourceTrackingPrefs,
    taskSuitePoolsManager: TaskSuitePoolsManager
) : CreateAssignmentInteractor<MapTaskSuggestionPresenter, MapTaskSuggestionRouter>(
    presenter, activityIndicatorStateStream, taskSuitePoolsManager
) {

    /**
     * Called on every accept before branching, so both the in-place start and the hand-off record
     * the map suggestion as source.
     */
    private fun saveTrackingSource() {
        sourcePreferences.edit().setSource(Source.MAP_SUGGEST).apply()
    }

    /**
     * Used when plain assignment creation fails; the captcha case below wraps with a code from a
     * different group.
     */
    override fun wrapCreateAssignmentError(t: Throwable): ErrorEvent {
        return FileServiceErrorCodes.TW_START_SUGGESTED_TASK.wrap(t)
    }

    override fun wrapCreateAssgnmentAfterCaptchaError(t: Throwable): ErrorEvent {
        return WorkspaceErrorCode.START_SUGGESTED_TASK_AFTER_CAPTCHA_ERROR.wrap(t)
    }

    /**
     * isProjectTheSame doubles as the view model's flag for showing the start button.
     */
    private fun showSuggestion() {
        presenter.showSuggestion(
            MapTaskSuggestionPresenter.SuggestionViewModel(
                input.isProjectTheSame,
                input.suggestion
            )
        )
    }

    private fun subscribeAcceptSuggestionClicks() {
        // AutoDispose ties the subscription to this interactor's lifecycle; it is created again on
        // each didBecomeActive.
        presenter.uiEvents().ofType(MapTaskSuggestionPresenter.UiEvent.AcceptSuggestionClicked::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                saveTrackingSource()
                // Same project: start the task right here, otherwise hand the suggestion to the listener
                if (input.isProjectTheSame) {
                    MapTaskSuggestionTracker.trackSuggestionAccepted(MapTaskSuggestionTracker.Source.POPUP)
                    // Acceptance is tracked only on this branch. The result comes back later
                    // through onAssignmentCreated, which then calls the listener.
                    createAssignment(input.poolId, input.taskSuiteId)
                } else {
                    // No assignment is passed, so the produced Task has null assignment id and
                    // status.
                    listener.onSuggestionAccepted(Output.mapTaskSuggestionOutputOf(input.suggestion))
                }
            }
    }

    private fun subscribeRejectSuggestionClicks() {
        presenter.uiEvents().ofType(MapTaskSuggestionPresenter.UiEvent.RejectSuggestionClicked::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // Rejecting does no assignment work, only tracks and notifies.
                MapTaskSuggestionTracker.trackSuggestionRejected(MapTaskSuggestionTracker.Source.POPUP)
                listener.onSuggestionRejected()
            }
    }

    override fun onAssignmentCreated(
        pool: TaskSuitePool,
        assignment: AssignmentExecution
    ) {
        // Reached after createAssignment from the same-project branch; the output adds the new
        // assignment's id and status to the suggestion data.
        listener.onSuggestionAccepted(Output.mapTaskSuggestionOutputOf(input.suggestion, assignment))
    }

    override fun onCreateAssignmentError(error: ErrorEvent) {
        listener.onError(error)
    }

    /**
     * Subscriptions come before showing the dialog because the presenter's PublishSubject drops
     * clicks that arrive with no subscriber.
     */
    override fun didBecomeActive(state: Bundle?) {
        super.didBecomeActive(state)
        subscribeAcceptSuggestionClicks()
        subscribeRejectSuggestionClicks()
        showSuggestion()
    }

    override fun willResignActive() {
        super.willResignActive()
        // Dismisses the dialog so it does not stay on screen once its click subscriptions are
        // gone.
        presenter.dispatchDetach()
    }

    data class Input(
        val suggestion: MapTaskSuggestion,
        val projectId: Long
    ) {
        val poolId: Long get() = suggestion.taskSuitePoolId
        val taskSuiteId: String get() = suggestion.taskSuiteId
        /**
         * For example, projectId 7 and suggestion.projectId 7 give true and the task starts in
         * place; 8 gives false and it is handed off.
         */
        val isProjectTheSame: Boolean get() = projectId == suggestion.projectId
    }

    data class Output(
        val task: Task
    ) {
        companion object {
            /**
             * assignment defaults to null for the hand-off case; the first argument to Task.taskOf
             * is true on every call made here.
             */
            fun mapTaskSuggestionOutputOf(
                suggestion: MapTaskSuggestion,
                assignment: AssignmentExecution? = null
            ): Output {
                return Output(
                    task = Task.taskOf(
                        true,
                        suggestion.projectId,
                        suggestion.taskSuitePoolId,
                        suggestion.taskSuiteId,
                        suggestion.taskSuiteTitle,
                        suggestion.taskSuiteDescription,
                        assignment?.id,
                        assignment?.status
                    )
                )
            }
        }
    }

    interface Listener {
        fun onError(throwable: Throwable)

        fun onSuggestionAccepted(output: Output)

        fun onSuggestionRejected()
    }
}
