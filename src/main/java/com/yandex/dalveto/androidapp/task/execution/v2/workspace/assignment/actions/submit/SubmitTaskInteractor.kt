/*
 * Submits one assignment and turns each outcome into presenter messages and listener callbacks. On
 * activation it subscribes to three presenter UI events, then branches on the assignment status.
 * An active assignment is either submitted at once or, for map tasks the checker allows, scheduled
 * for background submit. An assignment already in SUBMITTING is resubmitted through the history
 * path, and any other status completes at once. Errors are wrapped with a flow-step code and
 * routed by ErrorCategory, and each Rx chain observes on the main thread, drives the activity
 * indicator and is auto-disposed with this interactor.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.CompleteTaskInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep as FileServiceErrorCodes
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import reporting.ErrorReporter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class SubmitTaskInteractor(
    private val input: Input,
    override val listener: Listener,
    override val presenter: SubmitTaskPresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val assignmentManager: AssignmentManager,
    private val settingsInteractor: SettingsInteractor,
    private val submitPossibilityChecker: SubmitPossibilityChecker,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver,
    private val tooltipsInteractor: TooltipsInteractor,
    private val userHappinessRepository: UserHappinessRepository,
    private val workerManager: WorkerManager,
) : CompleteTaskInteractor<
    SubmitTaskInteractor.Listener,
    SubmitTaskPresenter,
    SubmitTaskRouter,
    >() {

    /**
     * solutions is read only by the two active-submit paths; submitFromHistory passes none, so the
     * empty default is enough there.
     */
    data class Input(
        val pool: TaskSuitePool,
        val assignment: AssignmentExecution,
        val solutions: List<SolutionRepresentation> = listOf(),
    )

    /**
     * onComplete is called only when no submit result is reported: for a status other than ACTIVE
     * or SUBMITTING, or when the user declines the force-submit confirmation.
     */
    interface Listener : CompleteTaskInteractor.Listener {
        fun onComplete()
    }

    /**
     * Only the first emission of the hint state is used; an error or an empty stream becomes
     * false, so callers fall back to a plain message instead of a tooltip.
     */
    private fun checkWifiSubmitHintConditions(): Single<Boolean> =
        tooltipsInteractor.hintUpdates(HintsEvent.HINT_WIFI_SUBMIT)
            .map { it.shouldShow(HintsEvent.HINT_WIFI_SUBMIT) }
            .firstOrError()
            .onErrorReturnItem(false)

    /**
     * Shared fallback for both submit paths. Validation and attachment failures show a specific
     * message and then report the error, while CONFLICT_STATE goes to handleConflictStateError
     * without calling listener.onError here.
     */
    private fun handleSubmitError(error: ErrorEvent) {
        when (error.code) {
            ErrorCategory.TASK_VALIDATION_ERROR -> {
                presenter.showMessageTaskValidationFailed()
                listener.onError(error)
            }
            ErrorCategory.ATTACHMENT_INVALID -> {
                presenter.showMessageAttachmentValidationFailed()
                listener.onError(error)
            }
            ErrorCategory.CONFLICT_STATE -> {
                handleConflictStateError(error)
            }
            else -> {
                presenter.showUnknownError(error)
                listener.onError(error)
            }
        }
    }

    /**
     * Connection loss and the wifi-only restriction both schedule a background sync before
     * notifying the user, so the assignment can still be sent later. MAP_TASK_DELAYED_SUBMIT is
     * not a failure: it is the signal raised by submitFromActiveDelayed, reported as SUBMITTING
     * rather than SUBMITTED.
     */
    private fun handleSubmitFromActiveError(error: ErrorEvent) {
        when (error.code) {
            ErrorCategory.NO_CONNECTION,
            ErrorCategory.NO_SERVER_CONNECTION,
            ErrorCategory.NO_SECURITY_CONNECTION -> {
                schedulePendingAssignmentsSync()
                notifySubmitInOffline(error)
            }
            ErrorCategory.WIFI_ONLY_ERROR -> {
                schedulePendingAssignmentsSync()
                notifySubmitOverCellular(error)
            }
            ErrorCategory.MAP_TASK_DELAYED_SUBMIT -> {
                refreshWorkerNewbieStatus()
                listener.onSuccess(AssignmentExecution.Status.SUBMITTING)
            }
            else -> {
                handleSubmitError(error)
            }
        }
    }

    /**
     * Only the wifi-only restriction is special here: it asks whether to submit over cellular, and
     * the answer arrives through subscribeForceSubmitConfirmationClosed. Other categories,
     * including connection loss, fall through to handleSubmitError.
     */
    private fun handleSubmitFromHistoryError(error: ErrorEvent) {
        when (error.code) {
            ErrorCategory.WIFI_ONLY_ERROR -> {
                presenter.showConfirmationForceSubmit()
            }
            else -> {
                handleSubmitError(error)
            }
        }
    }

    /**
     * When the tooltip is shown, listener.onError is held back until the
     * SubmitInOfflineTooltipClosed event delivers the error. Otherwise the message is shown and
     * the error is reported at once, so each path reports the error exactly once.
     */
    private fun notifySubmitInOffline(e: Throwable) {
        checkWifiSubmitHintConditions()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { shouldShowTooltip ->
                if (shouldShowTooltip) {
                    presenter.showTooltipSubmitInOffline(e)
                } else {
                    presenter.showMessageSubmitInOffline()
                    listener.onError(e)
                }
            }
    }

    /**
     * Same pattern as notifySubmitInOffline: the error is reported either at once or after
     * SubmitOverCellularTooltipClosed.
     */
    private fun notifySubmitOverCellular(e: Throwable) {
        checkWifiSubmitHintConditions()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { shouldShowTooltip ->
                if (shouldShowTooltip) {
                    presenter.showTooltipSubmitOverCellular(e)
                } else {
                    presenter.showMessageSubmitOverCellular()
                    listener.onError(e)
                }
            }
    }

    /**
     * A failed action leaves the balance untouched.
     */
    private fun refreshWorkerBalance(action: AssignmentExecutionAction) {
        if (!action.isSuccess) return
        workerManager.worker.refreshBalance(action)
    }

    /**
     * Called after an immediate or delayed active submit; the history path never calls it.
     */
    private fun refreshWorkerNewbieStatus() {
        userHappinessRepository.saveIsUserNewbie(isNewbie = false)
    }

    /**
     * The wifi-only setting is read once and only for the report; it falls back to false on error.
     * scheduleSync(false) is called whatever the setting is.
     */
    private fun schedulePendingAssignmentsSync() {
        val isWifiOnly =
            settingsInteractor.getAppSettings()
                .map { it.isWifiOnly }
                .firstOrError()
                .onErrorReturnItem(false)

        isWifiOnly
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { wifiOnlyEnabled ->
                assignmentManager.scheduleSync(false)
                // Sent through ErrorReporter on every scheduled sync, not only on failures, tagged
                // with the setting and the assignment id.
                ErrorReporter.report(
                    "assignment_auto_submit_scheduled",
                    mapOf(
                        "wifi_only_enabled" to wifiOnlyEnabled,
                        "assignment_id" to input.assignment.id,
                    )
                )
            }
    }

    /**
     * Example: ACTIVE goes to submitFromActive, SUBMITTING goes to submitFromHistory, and any
     * other status ends the flow through onComplete without touching the manager.
     */
    private fun startSubmitFlow() {
        when (input.assignment.status) {
            AssignmentExecution.Status.ACTIVE -> submitFromActive()
            AssignmentExecution.Status.SUBMITTING -> submitFromHistory()
            else -> {
                listener.onComplete()
            }
        }
    }

    private fun submitFromActive() {
        // defer runs the map-task check and canSubmitOnce at subscription time. For a map task
        // where canSubmitOnce emits true, the submit is scheduled; a non-map task yields false and
        // submits now.
        val isDelayedSubmit = Single.defer {
            if (input.pool.isMapTask(taskDerivedDataResolver)) {
                submitPossibilityChecker.canSubmitOnce()
            } else {
                Single.just(false)
            }
        }

        isDelayedSubmit
            .flatMap { isDelayedSubmit ->
                if (isDelayedSubmit) submitFromActiveDelayed() else submitFromActiveNow()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { action ->
                    refreshWorkerBalance(action)
                    // Both steps run only on an immediate success; the delayed path reaches
                    // refreshWorkerNewbieStatus through handleSubmitFromActiveError instead.
                    refreshWorkerNewbieStatus()
                    listener.onSuccess(AssignmentExecution.Status.SUBMITTED)
                },
                { e ->
                    handleSubmitFromActiveError(FileServiceErrorCodes.TW_SUBMIT.wrap(e))
                }
            )
    }

    // The scheduled background submit is reported through a MAP_TASK_DELAYED_SUBMIT error
    private fun submitFromActiveDelayed(): Single<AssignmentExecutionAction> =
        assignmentManager.scheduleSubmit(
            assignment = input.assignment,
            solutions = input.solutions.toList(),
        )
            .andThen(
                Single.error(
                    ErrorEvent(
                        WorkspaceErrorCode.MAP_TASK_DELAYED_SUBMIT,
                        ErrorCategory.MAP_TASK_DELAYED_SUBMIT,
                        RuntimeException("Submitting map task in background"),
                    )
                )
            )

    /**
     * Unlike submitFromActiveDelayed, the resulting action reaches the success branch, and its
     * errors are wrapped with TW_SUBMIT.
     */
    private fun submitFromActiveNow() =
        assignmentManager.submit(
            assignment = input.assignment,
            solutions = input.solutions.toList(),
        )

    /**
     * forceOverCellular is true only after the user confirms the force-submit dialog, and it is
     * passed as ignoreWifiOnly.
     */
    private fun submitFromHistory(forceOverCellular: Boolean = false) {
        assignmentManager.submit(
            assignment = input.assignment,
            ignoreWifiOnly = forceOverCellular,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { action ->
                    refreshWorkerBalance(action)
                    // The history path shows its own success message, while the active path leaves
                    // feedback to the listener.
                    presenter.showMessageTaskSubmittedFromHistory()
                    listener.onSuccess(AssignmentExecution.Status.SUBMITTED)
                },
                { error ->
                    val e = WorkspaceErrorCode.ON_SUBMIT_FROM_HISTORY_ERROR.wrap(error)
                    // The history path wraps with ON_SUBMIT_FROM_HISTORY_ERROR, not TW_SUBMIT. A
                    // repeated wifi-only failure here shows the confirmation again.
                    handleSubmitFromHistoryError(e)
                }
            )
    }

    /**
     * Confirming retries the submit ignoring wifi-only. Declining ends the flow through onComplete
     * and reports no error.
     */
    private fun subscribeForceSubmitConfirmationClosed() {
        presenter.uiEvents()
            .ofType(SubmitTaskPresenter.UiEvent.ForceSubmitConfirmationClosed::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { event: SubmitTaskPresenter.UiEvent.ForceSubmitConfirmationClosed ->
                if (event.isConfirmed) {
                    submitFromHistory(forceOverCellular = true)
                } else {
                    listener.onComplete()
                }
            }
    }

    /**
     * Completes the deferred branch of notifySubmitInOffline by reporting the error the tooltip
     * carried.
     */
    private fun subscribeSubmitInOfflineTooltipClosed() {
        presenter.uiEvents()
            .ofType(SubmitTaskPresenter.UiEvent.SubmitInOfflineTooltipClosed::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { listener.onError((it).error) }
    }

    /**
     * Completes the deferred branch of notifySubmitOverCellular.
     */
    private fun subscribeSubmitOverCellularTooltipClosed() {
        presenter.uiEvents()
            .ofType(SubmitTaskPresenter.UiEvent.SubmitOverCellularTooltipClosed::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { listener.onError((it).error) }
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // The UI-event subscriptions are set up before the submit starts, so a confirm or close
        // event caused by its outcome already has a subscriber.
        subscribeForceSubmitConfirmationClosed()
        subscribeSubmitInOfflineTooltipClosed()
        subscribeSubmitOverCellularTooltipClosed()
        startSubmitFlow()
    }

    override fun willResignActive() {
        super.willResignActive()

        // The Rx chains end through AutoDispose with this scope; the presenter is detached here
        // explicitly after super.
        presenter.dispatchDetach()
    }
}
