/*
 * Drives one assignment inside the sandboxed workspace as a RIB interactor. On activation it
 * subscribes to presenter UI events, then loads the assignment by id, stores it in
 * assignmentVariables and the scope provider, attaches the child routers and sends start and
 * resume messages to the sandbox. Actions from controls, menus and service plugins arrive through
 * AssignmentActionsListener. Submit, skip and finish usually ask the sandbox first with a
 * 10-second timeout, then attach a child action interactor wrapped in a Single or Maybe, whose
 * result becomes an Output for the parent listener. Leaving goes through requestExit, which waits
 * for service sync before postponing or asking the user; only that path and pauseAssignment check
 * whether loading finished.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation
import org.json.JSONObject
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.yandex.crowd.core.errors.ErrorCategory.ATTACHMENT_INVALID
import com.yandex.crowd.core.errors.ErrorCategory.TASK_VALIDATION_ERROR
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.completableTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish.FinishTaskInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip.SkipTaskInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls.ControlsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementHighlightRequestsStream
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.FinishTaskMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.PostponeTaskMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.SkipTaskMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.SubmitTaskAndExitMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.SubmitTaskFromHistoryMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.task.FinishTaskServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.task.SkipTaskServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.task.SubmitTaskServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxMessage
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.task.TaskTracker
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import reporting.ErrorReporter
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import java.util.concurrent.TimeUnit

/**
 * A null object, or a missing or non-array "solutions" field, yields an empty list.
 */
private fun JSONObject?.getSolutions(): List<SolutionRepresentation> =
    this?.optJSONArray("solutions")?.let { array ->
        SolutionRepresentation.fromJsonArray(array)
    }.orEmpty()

class AssignmentInteractor(
    private val input: Input,
    private val listener: Listener,
    private val presenter: AssignmentPresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val assignmentVariables: AssignmentVariables,
    private val assignmentProvider: AssignmentProvider,
    private val assignmentScopeProvider: AssignmentScopeProvider,
    private val dateTimeProvider: DateTimeProvider,
    private val gdprAgreementStateStream: GdprAgreementStateStream,
    private val gdprAgreementHighlightRequestsStream: GdprAgreementHighlightRequestsStream,
    private val projectComplaintsInteractor: ProjectComplaintsInteractor,
    private val sandboxChannel: SandboxChannel,
    private val servicesSyncStream: ServicesSyncStream,
    private val settingsInteractor: SettingsInteractor,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver
) : Interactor<AssignmentPresenter, AssignmentRouter>() {

    // The UI-event subscriptions are set up before the load starts, because initializeAssignment
    // completes asynchronously.
    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        subscribeReserveAndExitClicks()
        subscribeRejectAndExitClicks()
        subscribeTaskExpiredTooltipClosed()

        initializeAssignment()
    }

    // The exit itself is asynchronous: requestExit waits for service sync and may show a dialog
    // before the parent is notified.
    override fun handleBackPress(): Boolean {
        requestExit()

        // Must always request assignment exit.
        return true
    }

    // Detaches the scope and the presenter, then sends the pause message; pauseAssignment sends
    // nothing if the load never completed.
    override fun willResignActive() {
        super.willResignActive()
        assignmentScopeProvider.detach()
        presenter.dispatchDetach()
        pauseAssignment()
    }

    // onSuccess runs only when accepted() emits true; false asks the agreement UI to highlight
    // itself instead of submitting.
    private fun checkGdprAgreement(onSuccess: () -> Unit) {
        gdprAgreementStateStream.accepted()
            .observeOn(mainThread())
            .autoDispose(this)
            .subscribe { isAccepted ->
                if (isAccepted) {
                    onSuccess()
                } else {
                    gdprAgreementHighlightRequestsStream.highlight()
                }
            }
    }

    // Reads keepTasksByDefault from the first settings emission and treats errors as false. True
    // records the exit with NONE and postpones without asking; false shows the confirmation
    // dialog, whose answers come back as RejectAndExitClicked or ReserveAndExitClicked events.
    private fun checkKeepTasksSetting() {
        settingsInteractor.getAppSettings()
            .map { it.keepTasksByDefault }
            .firstOrError()
            .onErrorReturnItem(false)
            .observeOn(mainThread())
            .autoDispose(this)
            .subscribe { autoReserve ->
                if (autoReserve) {
                    trackTaskExit(UserChoice.NONE.trackingValue, false)
                    postponeAssignment()
                } else {
                    presenter.showConfirmationExit()
                }
            }
    }

    // Single.create attaches a FinishTaskInteractor child whose listener completes the Single.
    // setCancellable detaches that child when the subscription is disposed, for example when
    // autoDispose ends it on deactivation. The Output marks userDidChooseToOpenTasksList as true.
    private fun finishAssignment(userDidTapBackButton: Boolean) {
        Single.create<AssignmentExecution.Status> { emitter ->
            // Finish pool action interactor
            router.attachFinish(FinishTaskInteractor.Input(assignmentVariables.assignment),
                object : FinishTaskInteractor.Listener {
                    override fun onError(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onSuccess(result: AssignmentExecution.Status) {
                        emitter.onSuccess(result)
                    }
                })
                .also { finishTaskInteractorId ->
                    emitter.setCancellable {
                        router.detachFinish(finishTaskInteractorId)
                    }
                }
        }
            .observeOn(mainThread())
            .autoDispose(this)
            .subscribe({ assignmentStatus ->

                listener.onSuccess(
                    Output.assignmentOutputOf(
                        taskDerivedDataResolver,
                        assignmentVariables.pool,
                        assignmentVariables.assignment,
                        assignmentStatus,
                        true,
                        userDidTapBackButton
                    )
                )
            }, { error ->
                listener.onError(error)
            })
    }

    private fun initializeAssignment() {
        // defer postpones the fetch until subscription. It also turns an exception from
        // input.assignmentId into this Single's error, which ends in the unknown-error screen
        // rather than a crash.
        Single.defer { assignmentProvider.fetchLocalOrRemoteRx(input.assignmentId) }
            .observeOn(mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .autoDispose(this)
            .subscribe({
                // Variables and scope are set before the children attach and before the start and
                // resume messages, which read assignmentVariables.assignment.
                assignmentVariables.init(it)
                assignmentScopeProvider.attach(it)

                router.attachInfo()
                router.attachMenu()
                router.attachControls()
                router.attachServices()
                router.attachGdprAgreement()

                startAssignment()
                resumeAssignment()
                subscribeTaskExpired()
            }, {
                // A failed load only shows an error screen; the parent listener is not called.
                val errorEvent = WorkspaceErrorCode.UNKNOWN_AT_WORKSPACE_INIT.wrap(it)
                presenter.showUnknownError(errorEvent)
            })
    }

    private fun pauseAssignment() {
        // Returns early when the load never completed, so no pause message or leave event is sent.
        if (!assignmentVariables.isInitialized){
            return
        }
        sandboxChannel.sendMessage(EventType.AssignmentPause(), assignmentVariables.assignment.toJson())
        if (!assignmentVariables.isReadOnly) {
            ErrorReporter.report("assignment_leave", mapOf("project_id" to assignmentVariables.pool.projectId))
        }
    }

    // Emits the input task unchanged instead of rebuilding it from assignmentVariables, so it also
    // works before the load completes. Both flags default to true, as on the back-press paths.
    private fun postponeAssignment(
        userDidChooseToOpenTasksList: Boolean = true,
        userDidTapBackButton: Boolean = true
    ) {
        listener.onSuccess(
            Output.assignmentOutputOf(
                input.task,
                userDidChooseToOpenTasksList,
                userDidTapBackButton
            )
        )
    }

    private fun requestAssignmentFinish(userDidTapBackButton: Boolean) {
        // On sandbox failure or a 10-second timeout, the error is reported and the finish still
        // proceeds.
        sandboxChannel.sendRequest(EventType.AssignmentFinish())
            .timeout(10, TimeUnit.SECONDS)
            .observeOn(mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .autoDispose(this)
            .subscribe({
                finishAssignment(userDidTapBackButton)
            }, {
                // force finish in this case
                ErrorReporter.report(WorkspaceErrorCode.ON_FINISH_CLICKED_ERROR.wrap(it))
                finishAssignment(userDidTapBackButton)
            })
    }

    private fun requestAssignmentSkip() {
        // Unlike finish, a failed or timed-out skip request stops here: the error is reported and
        // passed to the listener, and nothing is skipped.
        sandboxChannel.sendRequest(EventType.AssignmentSkip())
            .timeout(10, TimeUnit.SECONDS)
            .observeOn(mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .autoDispose(this)
            .subscribe({
                skipAssignment()
            }, {
                val errorEvent = WorkspaceErrorCode.ON_SKIP_CLICKED_ERROR.wrap(it)
                ErrorReporter.report(errorEvent)
                listener.onError(errorEvent)
            })
    }

    private fun requestAssignmentSubmit(
        exit: Boolean
    ) {
        // The sandbox reply's data, when it is a JSONObject, supplies the solutions. A failure is
        // only reported, and the user stays in the workspace.
        sandboxChannel.sendRequest(EventType.AssignmentSubmit())
            .timeout(10, TimeUnit.SECONDS)
            .observeOn(mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .autoDispose(this)
            .subscribe({
                submitAssignment(exit, it.data as? JSONObject)
            }, {
                ErrorReporter.report(WorkspaceErrorCode.ON_SUBMIT_CLICKED_ERROR.wrap(it))
            })
    }

    private fun requestExit() {
        servicesSyncStream.waitForSyncFinished()
            .observeOn(mainThread())
            .compose(activityIndicatorStateStream.completableTransformer())
            .autoDispose(this)
            .subscribe {
                // An assignment that is not loaded or is read-only is postponed immediately;
                // otherwise the keep-tasks setting decides between auto-postpone and the dialog.
                when {
                    !assignmentVariables.isInitialized -> postponeAssignment()
                    assignmentVariables.isReadOnly -> postponeAssignment()
                    else -> checkKeepTasksSetting()
                }
            }
    }


    private fun resumeAssignment() {
        sandboxChannel.sendMessage(EventType.AssignmentResume(), assignmentVariables.assignment.toJson())
        if (!assignmentVariables.isReadOnly) {
            ErrorReporter.report("assignment_enter", mapOf("project_id" to assignmentVariables.pool.projectId))
        }
    }

    private fun skipAssignment() {
        // Same attach and detach pattern as finishAssignment, but with a SkipTaskInteractor child.
        // The Output leaves both flags at their false defaults.
        Single.create<AssignmentExecution.Status> { emitter ->
            // Skip pool action interactor
            router.attachSkip(SkipTaskInteractor.Input(assignmentVariables.assignment),
                object : SkipTaskInteractor.Listener {
                    override fun onError(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onSuccess(result: AssignmentExecution.Status) {
                        emitter.onSuccess(result)
                    }
                })
                .also { skipTaskInteractorId ->
                    emitter.setCancellable {
                        router.detachSkip(skipTaskInteractorId)
                    }
                }
        }
            .observeOn(mainThread())
            .autoDispose(this)
            .subscribe({ assignmentStatus ->
                listener.onSuccess(
                    Output.assignmentOutputOf(
                        taskDerivedDataResolver,
                        assignmentVariables.pool,
                        assignmentVariables.assignment,
                        assignmentStatus
                    )
                )
            }, { error ->
                listener.onError(error)
            })
    }

    private fun startAssignment() {
        sandboxChannel.sendMessage(EventType.AssignmentStart(), assignmentVariables.assignment.toJson())
    }

    private fun submitAssignment(exit: Boolean, data: JSONObject?) {
        // A Maybe, because the submit child can complete without a status. subscribe(onSuccess,
        // onError) ignores completion, so in that case no Output is sent and the user stays in the
        // workspace.
        Maybe.create<AssignmentExecution.Status> { emitter ->
            // Submit pool action interactor
            router.attachSubmit(
                SubmitTaskInteractor.Input(
                    assignmentVariables.pool,
                    assignmentVariables.assignment,
                    data.getSolutions()
                ),
                object : SubmitTaskInteractor.Listener {
                    override fun onComplete() {
                        emitter.onComplete()
                    }

                    override fun onError(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onSuccess(result: AssignmentExecution.Status) {
                        emitter.onSuccess(result)
                    }
                }
            )
                .also { submitTaskInteractorId ->
                    emitter.setCancellable { router.detachSubmit(submitTaskInteractorId) }
                }
        }
            .observeOn(mainThread())
            .autoDispose(this)
            .subscribe({ assignmentStatus ->
                listener.onSuccess(
                    Output.assignmentOutputOf(
                        taskDerivedDataResolver,
                        assignmentVariables.pool,
                        assignmentVariables.assignment,
                        assignmentStatus,
                        exit
                    )
                )
            }, { error ->
                when {
                    // If the assignment is no longer ACTIVE, any error goes to the listener.
                    // Otherwise validation errors are sent back to the sandbox with their payload,
                    // or an empty object when there is none, so the user can correct the answer in
                    // place.
                    assignmentVariables.assignment.status != AssignmentExecution.Status.ACTIVE -> listener.onError(error)
                    else -> {
                        val errorEvent = ErrorEvent.cast(error)
                        when (errorEvent.code) {
                            TASK_VALIDATION_ERROR -> sandboxChannel.sendMessage(
                                EventType.AssignmentValidationFail(),
                                errorEvent.payload() as JSONObject? ?: JSONObject()
                            )
                            // Invalid-attachment errors on an active assignment end here and never
                            // reach the listener.
                            ATTACHMENT_INVALID -> {

                            }
                            else -> listener.onError(error)
                        }
                    }
                }
            })
    }

    private fun subscribeRejectAndExitClicks() {
        presenter.uiEvents()
            .ofType(AssignmentPresenter.UiEvent.RejectAndExitClicked::class.java)
            .autoDispose(this)
            .subscribe {
                // Reject is tracked as REJECT_ONCE with the tasks list chosen, then finishes with
                // userDidTapBackButton true.
                trackTaskExit(UserChoice.REJECT_ONCE.trackingValue, true)
                requestAssignmentFinish(true)
            }
    }

    private fun subscribeReserveAndExitClicks() {
        // Each click first saves the checkbox as the keep-tasks default. The Completable turned
        // into an Observable emits no items, so first(event) emits the original event once the
        // update completes. Checked maps to RESERVE_ALWAYS and unchecked to RESERVE_ONCE.
        presenter.uiEvents()
            .ofType(AssignmentPresenter.UiEvent.ReserveAndExitClicked::class.java)
            .flatMapSingle { event ->
                settingsInteractor
                    .updateKeepTasksByDefaultSetting(event.isChecked)
                    .toObservable<AssignmentPresenter.UiEvent.ReserveAndExitClicked>()
                    .first(event)
            }
            .observeOn(mainThread())
            .autoDispose(this)
            .subscribe { event ->
                val choice = if (event.isChecked) UserChoice.RESERVE_ALWAYS else UserChoice.RESERVE_ONCE
                trackTaskExit(choice.trackingValue, true)
                postponeAssignment()
            }
    }

    private fun subscribeTaskExpired() {
        // Only an exact 0L of remaining time counts as expiry. The tooltip variant depends on
        // whether the pool is a map task.
        assignmentScopeProvider.millisLeft()
            .filter { it == 0L }
            .observeOn(mainThread())
            .autoDispose(this)
            .subscribe({
                presenter.showTooltipTaskExpired(assignmentVariables.pool.isMapTask(taskDerivedDataResolver))
                trackTaskExpire()
            }, {
                ErrorReporter.report(it)
                listener.onError(it)
            }
            )
    }

    // Closing the expiry tooltip ends the assignment with status EXPIRED. The event decides
    // whether the tasks list opens, and the back-button flag is false.
    private fun subscribeTaskExpiredTooltipClosed() {
        presenter.uiEvents()
            .ofType(AssignmentPresenter.UiEvent.TaskExpiredTooltipClosed::class.java)
            .autoDispose(this)
            .subscribe { event ->
                listener.onSuccess(
                    Output.assignmentOutputOf(
                        taskDerivedDataResolver,
                        assignmentVariables.pool,
                        assignmentVariables.assignment,
                        AssignmentExecution.Status.EXPIRED,
                        event.isOpenTaskList,
                        false
                    )
                )
            }
    }

    private fun trackTaskExit(reservationSetting: String, userDidChooseToOpenTasksList: Boolean) {
        TaskTracker.getInstance().trackTaskExit(
            assignmentVariables.pool,
            assignmentVariables.assignment,
            reservationSetting,
            userDidChooseToOpenTasksList
        )
    }


    // Waits for the first complaints emission for the project and passes it to expiry tracking; a
    // failure is only reported.
    private fun trackTaskExpire() {
        projectComplaintsInteractor.complaintsUpdates(assignmentVariables.pool.projectId, true)
            .firstOrError()
            .observeOn(mainThread())
            .autoDispose(this)
            .subscribe({
                TaskTracker.getInstance().trackTaskExpire(
                    assignmentVariables.pool,
                    assignmentVariables.assignment,
                    it
                )
            }, {
                ErrorReporter.report(WorkspaceErrorCode.ON_REPORT_TASK_TIMEOUT_ERROR.wrap(it))
            })
    }

    // Receives actions from every control, menu and service plugin. The overloads without
    // arguments ask the sandbox first, and finish, submit and submit-and-exit pass
    // userDidTapBackButton false. The overloads taking a SandboxMessage act directly without a
    // sandbox request, and submit still checks the GDPR agreement. Submit-from-history skips both
    // the agreement check and the sandbox, and its null data yields an empty solutions list.
    inner class AssignmentActionsListener :
        ControlsInteractor.Listener,
        SubmitTaskAndExitMenuPlugin.Listener,
        SubmitTaskFromHistoryMenuPlugin.Listener,
        SkipTaskMenuPlugin.Listener,
        FinishTaskMenuPlugin.Listener,
        PostponeTaskMenuPlugin.Listener,
        SubmitTaskServicePlugin.Listener,
        SkipTaskServicePlugin.Listener,
        FinishTaskServicePlugin.Listener {
        override fun onError(error: Throwable) {
            listener.onError(error)
        }

        override fun onFinish() {
            requestAssignmentFinish(false)
        }

        override fun onPostpone(userDidChooseToOpenTasksList: Boolean) {
            postponeAssignment(userDidChooseToOpenTasksList, false)
        }

        override fun onSkip() {
            requestAssignmentSkip()
        }

        override fun onSubmit() {
            checkGdprAgreement { requestAssignmentSubmit(false) }
        }

        override fun onSubmitAndExit() {
            checkGdprAgreement { requestAssignmentSubmit(true) }
        }

        override fun onSubmitFromHistory() {
            submitAssignment(true, null)
        }

        override fun onFinish(message: SandboxMessage) {
            finishAssignment(false)
        }

        override fun onSkip(message: SandboxMessage) {
            skipAssignment()
        }

        override fun onSubmit(message: SandboxMessage) {
            checkGdprAgreement { submitAssignment(false, message.data as? JSONObject) }
        }
    }

    // assignmentId is recomputed from task on each read and throws when the task has no assignment
    // id.
    data class Input(
        val task: Task
    ) {
        val assignmentId: String
            get() = task.assignmentIdOrThrow()
    }

    data class Output(
        val executedTask: Task,
        val userDidChooseToOpenTasksList: Boolean,
        val userDidTapBackButton: Boolean
    ) {
        /**
         * One builder makes the Task from pool, assignment and an optional status, null by
         * default; the other wraps an existing Task. Both default the two flags to false.
         */
        companion object {
            fun assignmentOutputOf(
                dataResolver: CommonTaskDerivedDataResolver,
                pool: TaskSuitePool,
                assignment: AssignmentExecution,
                assignmentStatus: AssignmentExecution.Status? = null,
                userDidChooseToOpenTasksList: Boolean = false,
                userDidTapBackButton: Boolean = false
            ): Output {
                return assignmentOutputOf(
                    Task.taskOf(dataResolver, pool, assignment, assignmentStatus),
                    userDidChooseToOpenTasksList,
                    userDidTapBackButton
                )
            }

            fun assignmentOutputOf(
                executedTask: Task,
                userDidChooseToOpenTasksList: Boolean = false,
                userDidTapBackButton: Boolean = false
            ): Output {
                return Output(
                    executedTask = executedTask,
                    userDidChooseToOpenTasksList = userDidChooseToOpenTasksList,
                    userDidTapBackButton = userDidTapBackButton
                )
            }
        }
    }

    // Parent callbacks: onSuccess when the workspace is left with a resulting task, onError for
    // failures not handled here.
    interface Listener {
        fun onError(error: Throwable)

        fun onSuccess(output: Output)
    }
}
