/*
 * Requests a new assignment for a pool, optionally for one task suite, and sends the outcome
 * either to the subclass success hook or to an error handler chosen by the error's category. Both
 * request paths call taskSuitePoolsManager.createAssignment with the flag false and observe on the
 * main thread, so presenter calls and hooks run there. A captcha error opens the presenter's
 * captcha dialog, whose retry runs the second path. A further captcha error on that retry is
 * returned to the retry's subscriber instead of being dispatched again. Subclasses supply error
 * wrapping and the success and failure hooks, and may override any handler.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Interactor
import com.uber.rib.core.Router
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class CreateAssignmentInteractor<P : CreateAssignmentPresenter, R : Router<*>>(
    protected val presenter: P,
    protected val activityIndicatorStateStream: ActivityIndicatorStateStream,
    protected val taskSuitePoolsManager: TaskSuitePoolsManager
) : Interactor<P, R>() {

    /**
     * The activity indicator transformer tracks the request while it runs, and AutoDispose ends
     * the subscription when this interactor's scope ends, so a late result is not handed to the
     * hooks.
     */
    protected fun createAssignment(poolId: Long, taskSuiteId: String? = null) {
        taskSuitePoolsManager.createAssignment(poolId, taskSuiteId, false)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { assignmentData -> onAssignmentCreated(assignmentData.taskSuitePool, assignmentData.assignment) },
                { error -> handleCreateAssignmentError(wrapCreateAssignmentError(error), poolId, taskSuiteId) }
            )
    }

    /**
     * Unlike createAssignment, this returns a lazy Completable with no activity indicator or
     * AutoDispose, so nothing runs until the caller subscribes, and the subscriber owns its
     * lifetime. It completes normally both on success and on errors other than a captcha error,
     * because those are already handled here.
     */
    protected fun createAssignmentAfterCaptcha(poolId: Long, taskSuiteId: String? = null): Completable {
        return taskSuitePoolsManager.createAssignment(poolId, taskSuiteId, false)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { assignmentData -> onAssignmentCreated(assignmentData.taskSuitePool, assignmentData.assignment) }
            .ignoreElement()
            .onErrorResumeNext { error ->
                val errorEvent = wrapCreateAssgnmentAfterCaptchaError(error)
                // A repeated captcha request is passed on as an error; anything else is handled here
                if (errorEvent.code === ErrorCategory.CAPTCHA_REQUIRED) {
                    Completable.error(errorEvent)
                } else {
                    Completable.fromAction { handleCreateAssignmentError(errorEvent, poolId, taskSuiteId) }
                }
            }
    }

    protected open fun handleAccessDeniedError(error: ErrorEvent) {
        presenter.showMessageAccessDenied()
        onCreateAssignmentError(error)
    }

    protected open fun handleAssignmentsExhaustedError(error: ErrorEvent) {
        presenter.showMessageAssignmentsExhausted()
        onCreateAssignmentError(error)
    }

    /**
     * This handler does not call onCreateAssignmentError, so the attempt stays open until the
     * retry succeeds or fails with another category.
     */
    protected open fun handleCaptchaRequiredError(error: ErrorEvent, poolId: Long, taskSuiteId: String?) {
        presenter.showCaptcha(error) {
            createAssignmentAfterCaptcha(poolId, taskSuiteId)
        }
    }

    /**
     * For example, POOL_ASSIGNMENTS_EXHAUSTED shows the exhausted message and then calls
     * onCreateAssignmentError. Any category not listed falls through to handleUnknownError.
     */
    protected open fun handleCreateAssignmentError(error: ErrorEvent, poolId: Long, taskSuiteId: String?) {
        when (error.code) {
            ErrorCategory.CAPTCHA_REQUIRED ->
                handleCaptchaRequiredError(error, poolId, taskSuiteId)
            ErrorCategory.TOO_MANY_ACTIVE_ASSIGNMENTS ->
                handleTooManyActiveAssignmentsError(error)
            ErrorCategory.ALL_ASSIGNMENTS_EXHAUSTED, ErrorCategory.POOL_ASSIGNMENTS_EXHAUSTED ->
                handleAssignmentsExhaustedError(error)
            ErrorCategory.ACCESS_DENIED ->
                handleAccessDeniedError(error)
            ErrorCategory.DOES_NOT_EXIST ->
                handleTaskDoesNotExistsError(error)
            else ->
                handleUnknownError(error)
        }
    }

    protected open fun handleTaskDoesNotExistsError(error: ErrorEvent) {
        presenter.showMessageTaskDoesNotExists()
        onCreateAssignmentError(error)
    }

    protected open fun handleTooManyActiveAssignmentsError(error: ErrorEvent) {
        presenter.showMessageTooManyActiveAssignments()
        onCreateAssignmentError(error)
    }

    protected open fun handleUnknownError(error: ErrorEvent) {
        presenter.showUnknownError(error)
        onCreateAssignmentError(error)
    }

    /**
     * Separate wrappers let the first request and the post-captcha retry turn a raw Throwable into
     * an ErrorEvent in different ways. The retry path then checks the resulting code for
     * CAPTCHA_REQUIRED.
     */
    protected abstract fun wrapCreateAssignmentError(t: Throwable): ErrorEvent
    protected abstract fun wrapCreateAssgnmentAfterCaptchaError(t: Throwable): ErrorEvent
    protected abstract fun onCreateAssignmentError(error: ErrorEvent)
    protected abstract fun onAssignmentCreated(pool: TaskSuitePool, assignment: AssignmentExecution)
}
