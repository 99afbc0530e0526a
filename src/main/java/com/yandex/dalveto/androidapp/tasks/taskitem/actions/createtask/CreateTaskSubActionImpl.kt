/*
 * Starts an assignment in a task suite pool when project quota allows, and otherwise loads
 * assignment counts to show a quota-exhausted message. createTask picks the path. createAssignment
 * runs the model request, observes the result on the main thread, and maps each error category to
 * a view reaction, falling back to a generic take-task error code. On success, onAssignmentCreated
 * calls the overridable hooks, reports two retention events and then invokes onSuccess. Every
 * subscription is added to the CompositeDisposable passed in, so disposing it drops pending
 * callbacks.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import com.yandex.crowd.core.errors.ErrorCategory.ALL_ASSIGNMENTS_EXHAUSTED
import com.yandex.crowd.core.errors.ErrorCategory.CAPTCHA_REQUIRED
import com.yandex.crowd.core.errors.ErrorCategory.DATA_POLICY_AGREEMENT_REQUIRED
import com.yandex.crowd.core.errors.ErrorCategory.DOES_NOT_EXIST
import com.yandex.crowd.core.errors.ErrorCategory.POOL_ASSIGNMENTS_EXHAUSTED
import com.yandex.crowd.core.errors.ErrorCategory.STOPPED_CHAIN_ERROR
import com.yandex.crowd.core.errors.ErrorCategory.TOO_MANY_ACTIVE_ASSIGNMENTS
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.errors.handlers.handleWithOverrideKt
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError.LOAD_ASSIGNMENTS_COUNT_ERROR
import com.yandex.dalveto.androidapp.retention.RetentionEvent.FIRST_MAP_ASSIGNMENT
import com.yandex.dalveto.androidapp.retention.RetentionEvent.FIRST_NONMAP_ASSIGNMENT
import com.yandex.dalveto.androidapp.retention.RetentionEvent.FIRST_REAL_ASSIGNMENT
import com.yandex.dalveto.androidapp.retention.RetentionEvent.FIRST_TRAINING_ASSIGNMENT
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

internal open class CreateTaskSubActionImpl(
    private val view: CreateTaskView,
    private val model: CreateTaskModel,
    private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
    private val subscriptions: CompositeDisposable,
) : CreateTaskSubAction {

    /**
     * Built once from the view's error view and shared by every error path below.
     */
    private val errorHandlers = StandardErrorHandlers(view.errorsView)

    /**
     * Method can be overridden to handle task suite id update
     */
    open fun onTaskSuiteUpdated(taskSuiteId: String?, assignmentExecution: AssignmentExecution) {
    }

    /**
     * Method can be overridden after quota update
     */
    open fun onQuotaUpdated(projectId: Long, quota: Int?) {
    }

    /**
     * Method can be overridden to handle task not exist error
     */
    open fun onTaskNotExistError() {
    }

    override fun createTask(
        pool: TaskSuitePool,
        taskSuiteId: String?,
        projectQuotaLeft: Int?,
        reservation: Boolean,
        onSuccess: (AssignmentData) -> Unit,
    ) {
        // A null quota is treated as unknown and still creates an assignment; only a known value
        // at or below zero skips creation. For example, 0 goes to updateQuota, while 3 or null
        // goes to createAssignment.
        if (projectQuotaLeft != null && projectQuotaLeft <= 0) {
            updateQuota(pool)
        } else {
            createAssignment(pool, taskSuiteId, reservation, onSuccess)
        }
    }

    private fun createAssignment(
        pool: TaskSuitePool,
        taskSuiteId: String?,
        reservation: Boolean,
        onSuccess: (AssignmentData) -> Unit,
    ) {
        // Results and errors are observed on the main thread, so the view calls and the open hooks
        // run there.
        model
            .createAssignment(pool, taskSuiteId, reservation)
            .compose(view.longRunningActionListener.asSingleTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { assignmentData -> onAssignmentCreated(assignmentData, onSuccess) },
                { throwable ->
                    errorHandlers.handleWithOverrideKt(
                        throwable, mapOf(
                        TOO_MANY_ACTIVE_ASSIGNMENTS.to { ex: ErrorEvent ->
                            updateProjectQuota(pool.projectId)
                            // The quota refresh is a separate asynchronous request, so this error
                            // is shown without waiting for the new quota.
                            view.showReserveTooManyActiveAssignmentsError()
                        },
                        ALL_ASSIGNMENTS_EXHAUSTED.to { ex: ErrorEvent ->
                            view.showAssignmentsExhaustedError()
                        },
                        POOL_ASSIGNMENTS_EXHAUSTED.to { ex: ErrorEvent ->
                            view.showAssignmentsExhaustedError()
                        },
                        DOES_NOT_EXIST.to { ex: ErrorEvent ->
                            view.showAssignmentNotExistsError()
                            // The hook runs after the view has shown the error, so a subclass
                            // reacts to an error already on screen.
                            onTaskNotExistError()
                        },
                        CAPTCHA_REQUIRED.to { ex: ErrorEvent ->
                            view.retryWithCaptcha(ex) {
                                // The retry supplier repeats the same request with the same pool,
                                // suite id and reservation flag. A success still goes through
                                // onAssignmentCreated, and ignoreElement hands the view a
                                // Completable without the data.
                                model.createAssignment(pool, taskSuiteId, reservation)
                                    .doOnSuccess { onAssignmentCreated(it, onSuccess) }
                                    .ignoreElement()
                            }
                        },
                        DATA_POLICY_AGREEMENT_REQUIRED.to { _: ErrorEvent -> view.navigateBack() },
                        STOPPED_CHAIN_ERROR.to { _: ErrorEvent -> /* ignore */ }
                    ), SandboxErrorCode.ON_TAKE_TASK_UNKNOWN_ERROR
                    )
                }).addTo(subscriptions)
    }

    /**
     * The hooks run before the retention reporting and before onSuccess, so an override sees the
     * new task suite and quota before the caller does.
     */
    private fun onAssignmentCreated(assignmentData: AssignmentData, onSuccess: (AssignmentData) -> Unit) {
        assignmentData.assignment
            .apply {
                // Here `this` is the created assignment, so the suite id and quota come from the
                // server response rather than from createTask's arguments.
                onTaskSuiteUpdated(this.taskSuiteId, this)
                onQuotaUpdated(this.projectId, this.projectAssignmentsQuotaLeft)
            }
        // The map and training flags are derived from the returned pool through the resolver, not
        // from the pool passed to createTask.
        assignmentData.taskSuitePool.apply {
            reportRetentionEvents(
                isMapTask = isMapTask(commonTaskDerivedDataResolver),
                isTrainingTask = trainingDetails(commonTaskDerivedDataResolver).isTraining,
            )
        }
        onSuccess(assignmentData)
    }

    private fun reportRetentionEvents(isMapTask: Boolean, isTrainingTask: Boolean) {
        // Each call reports exactly two events, one from each pair. For example, a map training
        // task reports FIRST_MAP_ASSIGNMENT and FIRST_TRAINING_ASSIGNMENT.
        model.reportRetentionEvent(if (isMapTask) FIRST_MAP_ASSIGNMENT else FIRST_NONMAP_ASSIGNMENT)
        model.reportRetentionEvent(if (isTrainingTask) FIRST_TRAINING_ASSIGNMENT else FIRST_REAL_ASSIGNMENT)
    }

    /**
     * An absent result reaches the hook as a null quota. Failures go to the standard handlers as
     * UPDATE_PROJECT_QUOTA_ERROR instead of the take-task error.
     */
    private fun updateProjectQuota(projectId: Long) {
        model
            .updateProjectQuota(projectId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { onQuotaUpdated(projectId, it.orNull()) }
            .subscribeBy(onError = {
                errorHandlers.handle(
                    it,
                    SandboxErrorCode.UPDATE_PROJECT_QUOTA_ERROR
                )
            })
            .addTo(subscriptions)
    }

    /**
     * Despite its name, this only loads the project's assignment counts and passes them to
     * showQuotaExhausted. It calls no quota hook.
     */
    private fun updateQuota(pool: TaskSuitePool) {
        model
            .loadAssignmentsCount(pool.projectId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showQuotaExhausted) {
                errorHandlers.handle(it, LOAD_ASSIGNMENTS_COUNT_ERROR)
            }
            .addTo(subscriptions)
    }
}
