/*
 * Skips the current assignment as soon as this RIB becomes active, then reports the result to the
 * listener. On success the listener gets SKIPPED status. On failure the error is wrapped with the
 * skip step and sorted by its category. Results are observed on the main thread and passed through
 * the shared activity-indicator stream's transformer. AutoDispose ties the subscription to this
 * interactor's lifecycle.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.CompleteTaskInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep as ErrorSource
import io.reactivex.android.schedulers.AndroidSchedulers

    // Skips the assignment as soon as the RIB becomes active.
    class SkipTaskInteractor(
        private val input: Input,
        override val listener: Listener,
        override val presenter: SkipTaskPresenter,
        private val activityIndicatorStateStream: ActivityIndicatorStateStream,
        private val assignmentManager: AssignmentManager
    ) : CompleteTaskInteractor<SkipTaskInteractor.Listener, SkipTaskPresenter, SkipTaskRouter>() {

        /**
         * Simple POJO that contains data needed by the current RIB.
         */
        data class Input(val assignment: AssignmentExecution)

        interface Listener : CompleteTaskInteractor.Listener

        /**
         * Only the connectivity and fallback branches call listener.onError here; for a conflict
         * the inherited handleConflictStateError decides what the listener hears.
         */
        private fun handleSkipError(errorEvent: ErrorEvent) {
            when (errorEvent.code) {
                // All three connectivity categories share one offline toast rather than the
                // generic error message.
                ErrorCategory.NO_CONNECTION, ErrorCategory.NO_SERVER_CONNECTION, ErrorCategory.NO_SECURITY_CONNECTION -> {
                    presenter.showMessageSkipInOffline()
                    listener.onError(errorEvent)
                }
                ErrorCategory.CONFLICT_STATE -> handleConflictStateError(errorEvent)
                else -> {
                    presenter.showUnknownError(errorEvent)
                    listener.onError(errorEvent)
                }
            }
        }

        private fun startSkipFlow() {
            // The main-thread switch comes before the indicator transformer and subscribe, so
            // presenter and listener calls run on the UI thread.
            assignmentManager.skipRx(input.assignment)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityIndicatorStateStream.singleTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    listener.onSuccess(AssignmentExecution.Status.SKIPPED)
                }, { e ->
                    val errorEvent = ErrorSource.TW_SKIP.wrap(e)
                    handleSkipError(errorEvent)
                })
        }

        override fun didBecomeActive(savedInstanceState: Bundle?) {
            // super runs first so the interactor's lifecycle is active before AutoDispose binds
            // the skip subscription to it.
            super.didBecomeActive(savedInstanceState)
            startSkipFlow()
        }

    }
