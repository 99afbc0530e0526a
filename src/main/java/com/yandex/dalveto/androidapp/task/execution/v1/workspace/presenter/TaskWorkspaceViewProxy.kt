/*
 * Wraps a TaskWorkspaceView so that calls from presentation code reach the real view only while
 * its lifecycle is between ON_START and ON_STOP. Almost every call is turned into a lambda and
 * pushed into one shared commands relay. A lifecycle observer subscribes to that relay on ON_START
 * and drains it on the main thread, then disposes the subscription on ON_STOP. The dialogs,
 * toasts, hints and error-view sub-interfaces are wrapped by inner proxies that push into the same
 * relay, so their calls interleave in submission order with the outer view's commands. Two methods
 * that return Rx types bypass the relay and call the view directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier
import com.yandex.dalveto.androidapp.complains.presentation.DialogSource
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadInfo
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.task.AssignmentsCount
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason
import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.RewardChangeType
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.ProjectRateData
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.entities.ShowSuggestionDialogContext
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.Dialogs
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.Hints
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.Toasts
import com.yandex.dalveto.androidapp.utils.Consumer

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException

import com.yandex.dalveto.androidapp.core.rx.BufferRelay

import org.json.JSONObject

import java.util.concurrent.atomic.AtomicReference

import io.reactivex.Completable
import io.reactivex.Single

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements TaskWorkspaceView itself, so callers can hold this proxy in place of the real view
 * without knowing that calls are deferred. The lifecycle is only used in init to register the
 * observer and is not kept as a field.
 */
internal class TaskWorkspaceViewProxy(
        private val view: TaskWorkspaceView,
        lifecycle: Lifecycle
) : TaskWorkspaceView {

    /*
        Вызовы к view передаются через commands и выполняются,
        пока есть подписка (между ON_START и ON_STOP).
    */
    private val commands = BufferRelay.create<() -> Unit>()

    // поведение таскворкспейса, которое мы делегируем родительскоу View
    private val errorViewProxy by lazy {
        // The real error view is requested from the wrapped view only on the first
        // createStandardErrorView call, and the same proxy is returned afterwards. Its methods are
        // still deferred through commands even though the underlying error view was obtained
        // eagerly at that moment.
        ErrorViewProxy(view.createStandardErrorView())
    }

    private val dialogsProxy by lazy {
        // Built on the first dialogs() call from the view's own dialogs object, then reused, so
        // every caller shares one DialogsProxy.
        DialogsProxy(view.dialogs())
    }

    private val hintsProxy by lazy {
        // Built on the first hints() call and reused on later calls. Like the other sub-proxies,
        // it feeds the outer commands relay.
        HintsProxy(view.hints())
    }

    private val toastsProxy by lazy {
        // Built on the first toasts() call and reused, so toast calls are queued alongside view
        // and dialog calls.
        ToastsProxy(view.toasts())
    }

    // подписка на commands, отменяется в ON_STOP
    private var binding: Disposable = Disposables.disposed()

    /**
     * Registration happens in the constructor, so the proxy starts reacting to ON_START and
     * ON_STOP as soon as it exists. The observer is never removed here.
     */
    init {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // Each ON_START replaces binding with a fresh subscription. observeOn moves every
                // command onto the Android main thread whatever thread called accept, and keeps
                // them in the order they were accepted.
                binding = commands.observeOn(AndroidSchedulers.mainThread()).subscribe { command: () -> Unit ->
                    command.invoke()
                }
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                // After this, no subscription of this proxy drains commands until the next
                // ON_START. Because binding starts as Disposables.disposed(), an ON_STOP arriving
                // before any ON_START only disposes an already-disposed handle.
                binding.dispose()
            }
        })
    }

    /**
     * Returns the proxy rather than the view's own dialogs, so dialog calls obey the same
     * start/stop gating as the view calls.
     */
    override fun dialogs(): Dialogs {
        return dialogsProxy
    }

    override fun hints(): Hints {
        return hintsProxy
    }

    /**
     * Each void method follows this pattern: the call is wrapped in a lambda, and the real view is
     * invoked only when the relay delivers it to an active binding. The caller returns at once,
     * and nothing is reported back when the command runs.
     */
    override fun callRealBackAction() {
        commands.accept { view.callRealBackAction() }
    }

    override fun finish() {
        commands.accept { view.finish() }
    }

    /**
     * Arguments are captured by the lambda at call time, so the view receives the same
     * TaskLightInfo reference the caller passed, even if the command runs later.
     */
    override fun openTaskScreen(taskLightInfo: TaskLightInfo) {
        commands.accept { view.openTaskScreen(taskLightInfo) }
    }

    override fun openTaskScreen() {
        commands.accept { view.openTaskScreen() }
    }

    override fun openMapWithCoordinates(coordinates: Coordinates?) {
        commands.accept { view.openMapWithCoordinates(coordinates) }
    }

    override fun startWriteMessageView(data: TaskMessageData?) {
        commands.accept { view.startWriteMessageView(data) }
    }

    override fun showFeedbackDialog(onDismiss: Runnable?) {
        commands.accept { view.showFeedbackDialog(onDismiss) }
    }

    override fun enableTaskUI() {
        commands.accept { view.enableTaskUI() }
    }

    override fun disableTaskUI() {
        commands.accept { view.disableTaskUI() }
    }

    /**
     * The lambda holds references to assignmentData, specs and options. If the caller mutates one
     * of them, for example the JSONObject, before the command runs, the view sees the mutated
     * state.
     */
    override fun setupViewWithInitialization(assignmentData: AssignmentData?, specs: SpecsRepresentation?, options: JSONObject?) {
        commands.accept { view.setupViewWithInitialization(assignmentData, specs, options) }
    }

    override fun setupViewWithStartedAssignment(startedAssignmentData: AssignmentData?) {
        commands.accept { view.setupViewWithStartedAssignment(startedAssignmentData) }
    }

    override fun tearDownStartedAssignment() {
        commands.accept { view.tearDownStartedAssignment() }
    }

    override fun setAttachmentsLoadingState(attachmentsUploadInfo: AttachmentsUploadInfo?) {
        commands.accept { view.setAttachmentsLoadingState(attachmentsUploadInfo) }
    }

    override fun openAvailableTasksScreen() {
        commands.accept { view.openAvailableTasksScreen() }
    }

    override fun showBookmarksMenuItem() {
        commands.accept { view.showBookmarksMenuItem() }
    }

    override fun hideBookmarksMenuItem() {
        commands.accept { view.hideBookmarksMenuItem() }
    }

    override fun openPreviewScreen(suggestion: MapTaskSuggestion) {
        commands.accept { view.openPreviewScreen(suggestion) }
    }

    override fun openAvailableTasksMapScreen() {
        commands.accept { view.openAvailableTasksMapScreen() }
    }

    /**
     * Always hands out the single lazily built ErrorViewProxy, so error screens are queued like
     * every other command.
     */
    override fun createStandardErrorView(): StandardErrorsView {
        return errorViewProxy
    }

    override fun openReservedScreen() {
        commands.accept { view.openReservedScreen() }
    }

    override fun openExtUrl(url: String?) {
        commands.accept { view.openExtUrl(url) }
    }

    override fun highlightGDPRCheckbox(highlight: Boolean) {
        commands.accept { view.highlightGDPRCheckbox(highlight) }
    }

    override fun updateGDPRDisclaimer(show: Boolean) {
        commands.accept { view.updateGDPRDisclaimer(show) }
    }

    /**
     * Not queued: the wrapped view is called immediately on the caller's thread, regardless of
     * lifecycle state. The returned Single is passed through unchanged.
     */
    override fun awaitMapObjectsSyncAndExit(): Single<Boolean> {
        return view.awaitMapObjectsSyncAndExit()
    }

    /**
     * Also called straight through, like awaitMapObjectsSyncAndExit. Any lifecycle handling for
     * the returned Completable is up to the wrapped view.
     */
    override fun onTaskTimeout(): Completable {
        return view.onTaskTimeout()
    }

    override fun toasts(): Toasts {
        return toastsProxy
    }

    /**
     * Every error-display method is forwarded to errorView through commands. Presenters therefore
     * cannot show an error screen while the host is stopped and having it run on the stopped UI.
     */
    internal inner class ErrorViewProxy(internal val errorView: StandardErrorsView) : StandardErrorsView {

        override fun showCaptchaLimitExceeded() {
            commands.accept { errorView.showCaptchaLimitExceeded() }
        }

        override fun showSmsLimitExceeded() {
            commands.accept { errorView.showSmsLimitExceeded() }
        }

        override fun showNeedPhoneConfirmation() {
            commands.accept { errorView.showNeedPhoneConfirmation() }
        }

        override fun showNeedCaptchaConfirmation() {
            commands.accept { errorView.showNeedCaptchaConfirmation() }
        }

        override fun showAccountIsUnderValidation() {
            commands.accept { errorView.showAccountIsUnderValidation() }
        }

        override fun showNoServerConnectionError() {
            commands.accept { errorView.showNoServerConnectionError() }
        }

        override fun showNoConnectionError() {
            commands.accept { errorView.showNoConnectionError() }
        }

        override fun showNoSecurityConnectionError() {
            commands.accept { errorView.showNoSecurityConnectionError() }
        }

        override fun showServiceUnavailableError() {
            commands.accept { errorView.showServiceUnavailableError() }
        }

        /**
         * traceCode is captured when the call is made and passed to the wrapped error view
         * unchanged when the command runs.
         */
        override fun showUnknownError(traceCode: String) {
            commands.accept { errorView.showUnknownError(traceCode) }
        }
    }

    /**
     * Forwards dialog requests through commands. Most methods are fire-and-forget, but the two
     * Completable-returning methods tie their result to the dialog the real view shows later.
     */
    internal inner class DialogsProxy(internal val dialogs: Dialogs) : Dialogs {
        override fun showComplainDialog(complaintReasons: List<ComplaintReason?>?, callback: Consumer<ComplaintReason?>?) {
            commands.accept {
                dialogs.showComplainDialog(complaintReasons, callback)
            }
        }

        override fun shownRequesterComplaintDialog(attrs: Map<String, Any>, dialogSource: DialogSource?, onSelect: Runnable?) {
            commands.accept {
                dialogs.shownRequesterComplaintDialog(attrs, dialogSource, onSelect)
            }
        }

        /**
         * The exception and listener objects are held in the lambda until the command runs, then
         * passed to the wrapped dialogs as is.
         */
        override fun showCaptchaDialog(error: DalvetoAppException, listener: OnSuccessCompletableSupplier) {
            commands.accept {
                dialogs.showCaptchaDialog(error, listener)
            }
        }

        override fun showTaskSubmitWifiOnlyDialog(): Completable {
            // Nothing is queued until the Completable is subscribed. Each subscription queues its
            // own command, so two subscribers lead to two calls to the wrapped dialogs. If the
            // emitter is already disposed, the subscription returns early without queuing.
            return Completable.create { emitter ->
                if (emitter.isDisposed) return@create

                // The ref starts with Disposables.disposed() so the handler below always has something to
                // dispose, even before the command has run. Once the command runs, the ref holds
                // the dialog's own subscription. The write happens later than the handler is
                // registered, which is why the value sits in an AtomicReference and is read
                // through get() at disposal time.
                val disposableRef = AtomicReference(Disposables.disposed())
                emitter.setCancellable { disposableRef.get().dispose() }

                // The real dialog's Completable is created and subscribed only when the command
                // runs on the main thread. Its completion or error is forwarded to the outer
                // emitter, so the caller finishes when the dialog finishes.
                commands.accept {
                    disposableRef.set(dialogs.showTaskSubmitWifiOnlyDialog()
                            .subscribe({ emitter.onComplete() }, { e -> emitter.onError(e) }))
                }
            }
        }

        override fun showTaskSubmitOfflineDialog(): Completable {
            // Works like showTaskSubmitWifiOnlyDialog. The outer Completable completes or fails
            // when the offline dialog's own Completable does.
            return Completable.create { emitter ->
                if (emitter.isDisposed) return@create

                // The placeholder gives the cancel handler below something to dispose before the
                // queued command has stored the dialog's real subscription.
                val disposableRef = AtomicReference(Disposables.disposed())
                emitter.setCancellable { disposableRef.get().dispose() }

                commands.accept {
                    // The real dialog's subscription is stored here, so disposing the outer
                    // Completable after this point also disposes it.
                    disposableRef.set(dialogs.showTaskSubmitOfflineDialog()
                            .subscribe({ emitter.onComplete() }, { e -> emitter.onError(e) }))
                }
            }

        }

        override fun showForceSubmitFromHistoryDialog(onPositiveClick: Runnable?, onNegativeClick: Runnable?) {
            commands.accept {
                dialogs.showForceSubmitFromHistoryDialog(onPositiveClick, onNegativeClick)
            }
        }

        /**
         * rewardMRub is forwarded unchanged, with no unit conversion in this proxy.
         */
        override fun showCompletionDialog(rewardMRub: Long, sessionIncome: SessionIncome?, tasksSuggestion: RegularTaskSuggestion?) {
            commands.accept {
                dialogs.showCompletionDialog(rewardMRub, sessionIncome, tasksSuggestion)
            }
        }

        override fun showReturnToActiveDialog(onPositiveClick: Runnable?, onNegativeClick: Runnable?) {
            commands.accept {
                dialogs.showReturnToActiveDialog(onPositiveClick, onNegativeClick)
            }
        }

        override fun showGeolocationRequestDialog() {
            commands.accept { dialogs.showGeolocationRequestDialog() }
        }

        /**
         * The parameter named boolean and the callback are passed through as given. Any callback
         * invocation comes from the wrapped dialogs after the command has run.
         */
        override fun showTaskGoingBackDialog(onPositiveClick: Runnable?, onNegativeClick: Runnable?, boolean: Boolean, callback: Consumer<Boolean>?) {
            commands.accept {
                dialogs.showTaskGoingBackDialog(onPositiveClick, onNegativeClick, boolean, callback)
            }
        }

        override fun showTimeoutDialog(showPending: Boolean, onOpenSkipped: Runnable?, onViewQuotaReset: Runnable?) {
            commands.accept {
                dialogs.showTimeoutDialog(showPending, onOpenSkipped, onViewQuotaReset)
            }
        }

        override fun showFieldValidationFailedDialog(field: String, message: String) {
            commands.accept {
                dialogs.showFieldValidationFailedDialog(field, message)
            }
        }

        /**
         * ratingConsumer is called, if at all, by the wrapped dialogs. This proxy does not move
         * that callback onto another thread.
         */
        override fun showRatingDialog(projectRateData: ProjectRateData?, callPlace: CallPlace?, ratingConsumer: Consumer<Double>?) {
            commands.accept {
                dialogs.showRatingDialog(projectRateData, callPlace, ratingConsumer)
            }
        }

        override fun showMapTaskSuggestionDialog(showSuggestionDialogContext: ShowSuggestionDialogContext) {
            commands.accept {
                dialogs.showMapTaskSuggestionDialog(showSuggestionDialogContext)
            }
        }

        override fun showTrainingFinishedDialog(result: FinishTrainingResult) {
            commands.accept {
                dialogs.showTrainingFinishedDialog(result)
            }
        }
    }

    /**
     * Forwards each toast request through commands, so toasts requested while the host is stopped
     * are not shown by this proxy's stopped subscription.
     */
    internal inner class ToastsProxy(internal val toasts: Toasts) : Toasts {
        override fun showErrorNoConnection() {
            commands.accept { toasts.showErrorNoConnection() }
        }

        override fun showTooManyActiveAssignments() {
            commands.accept { toasts.showTooManyActiveAssignments() }
        }

        override fun showErrorAttachmentInvalid() {
            commands.accept { toasts.showErrorAttachmentInvalid() }
        }

        override fun showErrorValidationFailed() {
            commands.accept { toasts.showErrorValidationFailed() }
        }

        override fun showBookmarkAdded() {
            commands.accept { toasts.showBookmarkAdded() }
        }

        override fun showTaskStatusSubmitted() {
            commands.accept { toasts.showTaskStatusSubmitted() }
        }

        override fun showTaskStatusFinished() {
            commands.accept { toasts.showTaskStatusFinished() }
        }

        override fun showTaskStatusSkipped() {
            commands.accept { toasts.showTaskStatusSkipped() }
        }

        override fun showTaskStatusRejected() {
            commands.accept { toasts.showTaskStatusRejected() }
        }

        override fun showTaskStatusApproved() {
            commands.accept { toasts.showTaskStatusApproved() }
        }

        override fun showTaskStatusExpired() {
            commands.accept { toasts.showTaskStatusExpired() }
        }

        override fun showTaskDoesNotExists() {
            commands.accept { toasts.showTaskDoesNotExists() }
        }

        override fun showAccessDenied() {
            commands.accept { toasts.showAccessDenied() }
        }

        override fun showTaskSkipOffline() {
            commands.accept { toasts.showTaskSkipOffline() }
        }

        /**
         * A null limit is forwarded as null. Interpreting it is left to the wrapped toasts.
         */
        override fun showQuotaExhausted(limit: AssignmentsCount?) {
            commands.accept { toasts.showQuotaExhausted(limit) }
        }

        /**
         * The error object, which may be null, is captured and handed to the wrapped toasts when
         * the command runs.
         */
        override fun showErrorUnknown(error: DalvetoAppException?) {
            commands.accept { toasts.showErrorUnknown(error) }
        }

        /**
         * minutesPostponed may be null and is passed through unchanged.
         */
        override fun showTaskPostponeSuccess(minutesPostponed: Int?) {
            commands.accept { toasts.showTaskPostponeSuccess(minutesPostponed) }
        }

        override fun showCopyIdSucceed() {
            commands.accept { toasts.showCopyIdSucceed() }
        }

        override fun showTaskExpired() {
            commands.accept { toasts.showTaskExpired() }
        }

        override fun showErrorTasksExhausted() {
            commands.accept { toasts.showErrorTasksExhausted() }
        }

        override fun showTaskSubmitOffline() {
            commands.accept { toasts.showTaskSubmitOffline() }
        }

        override fun showTaskSubmitWifiOnly() {
            commands.accept { toasts.showTaskSubmitWifiOnly() }
        }

        override fun showTaskSubmittedFromHistory() {
            commands.accept { toasts.showTaskSubmittedFromHistory() }
        }
    }

    /**
     * Forwards show and hide requests for hints through commands. A show followed by a hide is
     * therefore delivered to the wrapped hints in that same order.
     */
    internal inner class HintsProxy(internal val hints: Hints) : Hints {
        /**
         * rewardChangeType is captured at call time and passed through unchanged.
         */
        override fun showChangedReward(rewardChangeType: RewardChangeType) {
            commands.accept { hints.showChangedReward(rewardChangeType) }
        }

        override fun hideChangedReward() {
            commands.accept { hints.hideChangedReward() }
        }

        override fun showTimer() {
            commands.accept { hints.showTimer() }
        }

        override fun hideTimer() {
            commands.accept { hints.hideTimer() }
        }
    }

}
