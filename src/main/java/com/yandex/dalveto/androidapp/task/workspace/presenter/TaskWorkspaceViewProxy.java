/*
 * Wraps a TaskWorkspaceView so that most calls on it become command objects pushed into a
 * BufferRelay, instead of reaching the real view at once. A lifecycle observer subscribes to that
 * relay on the main thread at ON_START and disposes the subscription at ON_STOP. Queued commands
 * therefore call the real view on the main thread only while the lifecycle is started. The
 * dialogs, hints, toasts and standard-error sub-views are wrapped the same way by inner proxies
 * built lazily on first access. The methods that hand back a Single or Completable from the view
 * skip the queue and call the view directly.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.dalveto.androidapp.core.rx.BufferRelay;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadInfo;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ComplainItem;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ComplainReason;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.task.workspace.presenter.entities.RewardChangeType;
import com.yandex.dalveto.androidapp.task.workspace.view.Dialogs;
import com.yandex.dalveto.androidapp.task.workspace.view.Hints;
import com.yandex.dalveto.androidapp.task.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.task.workspace.view.Toasts;
import com.yandex.dalveto.androidapp.tasks.common.PoolType;
import com.yandex.dalveto.androidapp.utils.Consumer;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Must be given the lifecycle of the component that owns the view. The constructor registers the
 * observer itself, so no separate start or bind call is needed.
 */
public final class TaskWorkspaceViewProxy implements TaskWorkspaceView {

    /**
     * Real view. Every queued command ends up calling it, both pass-through methods forward to it,
     * and the four factories read its sub-views from it.
     */
    private final TaskWorkspaceView view;
    /**
     * Each of the four Lazy fields holds a factory and caches the proxy it builds on the first
     * getValue(). So the real view's dialogs(), hints(), toasts() or createStandardErrorView() is
     * asked at most once per outer proxy.
     */
    private final Lazy dialogsDelegate;
    private final Lazy hintsDelegate;
    private final Lazy toastsDelegate;
    private final Lazy errorViewDelegate;
    /**
     * Queue of zero-argument commands. The outer methods and all inner-proxy void methods push
     * into it with accept, from whatever thread the caller is on. Commands run in the order they
     * were accepted.
     */
    final BufferRelay<Function0<Unit>> commands;
    /**
     * Current main-thread subscription to commands; it is replaced at each ON_START and disposed
     * at each ON_STOP.
     */
    private Disposable binding;

    public TaskWorkspaceViewProxy(TaskWorkspaceView view, Lifecycle lifecycle) {
        // A null view or lifecycle throws here with an exception naming the parameter, before any
        // field is set.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        this.view = view;
        dialogsDelegate = LazyKt.lazy(new DialogsFactory());
        hintsDelegate = LazyKt.lazy(new HintsFactory());
        toastsDelegate = LazyKt.lazy(new ToastsFactory());
        errorViewDelegate = LazyKt.lazy(new ErrorViewFactory());

        BufferRelay<Function0<Unit>> create = BufferRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "BufferRelay.create<Command>()");
        commands = create;
        // Starts as an already-disposed handle. An ON_STOP that arrives before any ON_START then
        // just disposes it again, which does nothing, instead of hitting null.
        Disposable disposed = Disposables.disposed();
        Intrinsics.checkExpressionValueIsNotNull(disposed, "Disposables.disposed()");
        binding = disposed;

        // View commands are delivered on the main thread only between ON_START and ON_STOP.
        lifecycle.addObserver(new LifecycleObserver() {
            // If the lifecycle is already STARTED when the observer is added, androidx replays
            // ON_START to it. A proxy created late therefore still subscribes at once.
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public final void onStart() {
                TaskWorkspaceViewProxy taskWorkspaceViewProxy = TaskWorkspaceViewProxy.this;
                // observeOn moves each command onto the main thread, keeping the order of accept,
                // so presenter calls made from background threads still touch the UI on the main
                // thread. CommandInvoker then invokes each command.
                Disposable subscribe = taskWorkspaceViewProxy.commands.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CommandInvoker.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(subscribe, "commands.observeOn(Andro\u2026ubscribe(Command::invoke)");
                taskWorkspaceViewProxy.binding = subscribe;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onStop() {
                // After this no command runs until the next ON_START subscribes again.
                TaskWorkspaceViewProxy.this.binding.dispose();
            }
        });
    }

    @Override
    public Single<Boolean> awaitMapObjectsSyncAndExit() {
        // Not queued. It forwards straight to the view on the caller's thread, even while stopped,
        // since a queued command could not hand back the Single. The check throws if the view
        // returns null.
        Single<Boolean> awaitMapObjectsSyncAndExit = this.view.awaitMapObjectsSyncAndExit();
        Intrinsics.checkExpressionValueIsNotNull(awaitMapObjectsSyncAndExit, "view.awaitMapObjectsSyncAndExit()");
        return awaitMapObjectsSyncAndExit;
    }

    @Override
    public void callRealBackAction() {
        // Like every void method of the outer proxy, this returns at once; the real view call
        // happens later, on the main thread, when the command is run.
        commands.accept(new CallRealBackAction());
    }

    @Override
    public StandardErrorsView createStandardErrorView() {
        // Returns the cached ErrorViewProxy. Repeated calls give the same instance, and only the
        // first asks the real view to create its error view.
        return getErrorView();
    }

    @Override
    public Dialogs dialogs() {
        // The first call runs DialogsFactory, which reads view.dialogs() on the current thread;
        // later calls return the same DialogsProxy.
        return getDialogs();
    }

    @Override
    public void disableTaskUI() {
        commands.accept(new DisableTaskUIAction());
    }

    @Override
    public void enableTaskUI() {
        commands.accept(new EnableTaskUIAction());
    }

    @Override
    public void finish() {
        commands.accept(new FinishAction());
    }

    @Override
    public void finishAndBackToReservedView() {
        commands.accept(new FinishAndBackToReservedViewAction());
    }

    @Override
    public void finishWithTaskDoesNotExistsMsg() {
        commands.accept(new FinishWithTaskDoesNotExistsMsgAction());
    }

    @Override
    public void gotoNewbiewScreen() {
        commands.accept(new GotoNewbiewScreenAction());
    }

    @Override
    public Hints hints() {
        return getHints();
    }

    @Override
    public Completable onTaskTimeout() {
        // Same pass-through as awaitMapObjectsSyncAndExit: called directly on the caller's thread,
        // whatever the lifecycle state.
        Completable onTaskTimeout = this.view.onTaskTimeout();
        Intrinsics.checkExpressionValueIsNotNull(onTaskTimeout, "view.onTaskTimeout()");
        return onTaskTimeout;
    }

    @Override
    public void openExtUrl(String url) {
        // The url reference is captured now and handed unchanged, null included, to the view when
        // the command runs.
        commands.accept(new OpenExtUrlAction(url));
    }

    @Override
    public void openMapWithCoordinates(Coordinates coordinates) {
        commands.accept(new OpenMapWithCoordinatesAction(coordinates));
    }

    @Override
    public void recreateTaskView(AssignmentData assignmentData) {
        commands.accept(new RecreateTaskViewAction(assignmentData));
    }

    @Override
    public void setAttachmentsLoadingState(AttachmentsUploadInfo attachmentsUploadInfo) {
        commands.accept(new SetAttachmentsLoadingStateAction(attachmentsUploadInfo));
    }

    @Override
    public void setupViewWithInitialization(AssignmentData assignmentData, SpecsRepresentation specsRepresentation, JSONObject options, boolean simplifiedInterfaceEnabled) {
        // All four arguments are captured at call time, and the view receives them together in one
        // setupViewWithInitialization call on the main thread.
        commands.accept(new SetupViewWithInitializationAction(assignmentData, specsRepresentation, options, simplifiedInterfaceEnabled));
    }

    @Override
    public void setupViewWithStartedAssignment(AssignmentData assignmentData) {
        commands.accept(new SetupViewWithStartedAssignment(assignmentData));
    }

    @Override
    public void showFeedbackDialog(final Runnable runnable) {
        // The runnable is stored in the command as onDismiss and passed to the view's
        // showFeedbackDialog when run.
        commands.accept(new ShowFeedbackDialogAction(runnable));
    }

    @Override
    public void startWriteMessageView(TaskMessageData taskMessageData) {
        commands.accept(new StartWriteMessageView(taskMessageData));
    }

    @Override
    public void tearDownStartedAssignment() {
        commands.accept(new TearDownStartedAssignmentAction());
    }

    @Override
    public Toasts toasts() {
        return getToasts();
    }

    private final DialogsProxy getDialogs() {
        // The cast holds because dialogsDelegate is built only from DialogsFactory, which returns
        // a DialogsProxy. The other three getters rely on their factories in the same way.
        return (DialogsProxy) dialogsDelegate.getValue();
    }

    private final ErrorViewProxy getErrorView() {
        return (ErrorViewProxy) errorViewDelegate.getValue();
    }

    private final HintsProxy getHints() {
        return (HintsProxy) hintsDelegate.getValue();
    }

    private final ToastsProxy getToasts() {
        return (ToastsProxy) toastsDelegate.getValue();
    }

    /**
     * Dialogs wrapper whose void methods each push one command, built from this proxy and the
     * call's arguments, onto the outer commands queue. The dialogs field holds the real view's
     * Dialogs obtained by DialogsFactory.
     */
    final class DialogsProxy implements Dialogs {
        final Dialogs dialogs;

        public DialogsProxy(Dialogs dialogs) {
            Intrinsics.checkParameterIsNotNull(dialogs, "dialogs");
            this.dialogs = dialogs;
        }

        @Override
        public void showCaptchaDialog(final JSONObject captcha, final OnSuccessCompletableSupplier onSuccess) {
            // Only captures captcha and onSuccess together with this proxy. Nothing is shown until
            // the command is run on the main thread while started.
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showCaptchaDialog$1(this, captcha, onSuccess));
        }

        @Override
        public void showComplainDialog(final List<ComplainItem> list, final Consumer<ComplainReason> consumer) {
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showComplainDialog$1(this, list, consumer));
        }

        @Override
        public void showForceSubmitFromHistoryDialog(final Runnable runnable, final Runnable runnable2) {
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showForceSubmitFromHistoryDialog$1(this, runnable, runnable2));
        }

        @Override
        public void showGeolocationRequestDialog() {
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showGeolocationRequestDialog$1(this));
        }

        @Override
        public void showRatingDialog(final ProjectRateData projectRateData, final CallPlace callPlace, final Consumer<Double> consumer) {
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showRatingDialog$1(this, projectRateData, callPlace, consumer));
        }

        @Override
        public void showReturnToActiveDialog(final Runnable runnable, final Runnable runnable2) {
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showReturnToActiveDialog$1(this, runnable, runnable2));
        }

        @Override
        public void showTaskGoingBackDialog(final Runnable runnable, final Runnable runnable2, final boolean flag, final Consumer<Boolean> consumer) {
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showTaskGoingBackDialog$1(this, runnable, runnable2, flag, consumer));
        }

        @Override
        public Completable showTaskSubmitOfflineDialog() {
            // Completable.create is lazy, so nothing happens when this method returns. The emitter
            // body runs once for every subscription, so subscribing twice runs it twice.
            Completable create = Completable.create(new TaskWorkspaceViewProxy$DialogsProxy$showTaskSubmitOfflineDialog$1(this));
            Intrinsics.checkExpressionValueIsNotNull(create, "Completable.create { emi\u2026          }\n            }");
            return create;
        }

        @Override
        public Completable showTaskSubmitWifiOnlyDialog() {
            // Same lazy Completable scheme as showTaskSubmitOfflineDialog, with its own emitter
            // body.
            Completable create = Completable.create(new TaskWorkspaceViewProxy$DialogsProxy$showTaskSubmitWifiOnlyDialog$1(this));
            Intrinsics.checkExpressionValueIsNotNull(create, "Completable.create { emi\u2026          }\n            }");
            return create;
        }

        @Override
        public void showTimeoutDialog(final boolean flag, final Runnable runnable, final Runnable runnable2) {
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showTimeoutDialog$1(this, flag, runnable, runnable2));
        }

        @Override
        public void showTrainingFinishedDialog(final int count, final BigDecimal reward, final PoolType poolType, final Runnable runnable, final Runnable runnable2) {
            // These two checks run on the caller's thread, so a null reward or poolType throws
            // here rather than later on the main thread. count and the runnables are not checked.
            Intrinsics.checkParameterIsNotNull(reward, "reward");
            Intrinsics.checkParameterIsNotNull(poolType, "poolType");
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showTrainingFinishedDialog$1(this, count, reward, poolType, runnable, runnable2));
        }

        @Override
        public void showTrainingFinishedDialog(final int count, final Runnable runnable) {
            // The shorter overload builds a different command carrying only count and runnable.
            commands.accept(new TaskWorkspaceViewProxy$DialogsProxy$showTrainingFinishedDialog$2(this, count, runnable));
        }
    }

    /**
     * Applies the same queuing scheme to Hints: each method pushes one command carrying this proxy
     * and any argument.
     */
    final class HintsProxy implements Hints {
        final Hints hints;

        public HintsProxy(Hints hints) {
            Intrinsics.checkParameterIsNotNull(hints, "hints");
            this.hints = hints;
        }

        @Override
        public void hideChangedReward() {
            commands.accept(new TaskWorkspaceViewProxy$HintsProxy$hideChangedReward$1(this));
        }

        @Override
        public void hideTimer() {
            commands.accept(new TaskWorkspaceViewProxy$HintsProxy$hideTimer$1(this));
        }

        @Override
        public void showChangedReward(final RewardChangeType rewardChangeType) {
            // A null rewardChangeType throws on the caller's thread before anything is queued.
            Intrinsics.checkParameterIsNotNull(rewardChangeType, "rewardChangeType");
            commands.accept(new TaskWorkspaceViewProxy$HintsProxy$showChangedReward$1(this, rewardChangeType));
        }

        @Override
        public void showTimer() {
            commands.accept(new TaskWorkspaceViewProxy$HintsProxy$showTimer$1(this));
        }
    }

    /**
     * Applies the same queuing scheme to Toasts. The wrapped toasts field comes from the real view
     * through ToastsFactory.
     */
    final class ToastsProxy implements Toasts {
        final Toasts toasts;

        public ToastsProxy(Toasts toasts) {
            Intrinsics.checkParameterIsNotNull(toasts, "toasts");
            this.toasts = toasts;
        }

        @Override
        public void showAccessDenied() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showAccessDenied$1(this));
        }

        @Override
        public void showBookmarkAdded() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showBookmarkAdded$1(this));
        }

        @Override
        public void showCopyIdSucceed() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showCopyIdSucceed$1(this));
        }

        @Override
        public void showErrorAttachmentInvalid() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showErrorAttachmentInvalid$1(this));
        }

        @Override
        public void showErrorNoConnection() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showErrorNoConnection$1(this));
        }

        @Override
        public void showErrorTasksExhausted() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showErrorTasksExhausted$1(this));
        }

        @Override
        public void showErrorUnknown(final DalvetoAppException exception) {
            // The exception is queued without a null check, unlike the checked parameters
            // elsewhere in these proxies.
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showErrorUnknown$1(this, exception));
        }

        @Override
        public void showErrorValidationFailed() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showErrorValidationFailed$1(this));
        }

        @Override
        public void showQuotaExhausted(final AssignmentsCount assignmentsCount) {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showQuotaExhausted$1(this, assignmentsCount));
        }

        @Override
        public void showTaskExpired() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskExpired$1(this));
        }

        @Override
        public void showTaskPostponeSuccess(final Integer postponeTime) {
            // A boxed Integer, so null can be queued and passed along.
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskPostponeSuccess$1(this, postponeTime));
        }

        @Override
        public void showTaskSkipOffline() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskSkipOffline$1(this));
        }

        @Override
        public void showTaskStatusApproved() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusApproved$1(this));
        }

        @Override
        public void showTaskStatusExpired() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusExpired$1(this));
        }

        @Override
        public void showTaskStatusFinished() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusFinished$1(this));
        }

        @Override
        public void showTaskStatusRejected() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusRejected$1(this));
        }

        @Override
        public void showTaskStatusSkipped() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusSkipped$1(this));
        }

        @Override
        public void showTaskStatusSubmitted() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusSubmitted$1(this));
        }

        @Override
        public void showTaskSubmitOffline() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskSubmitOffline$1(this));
        }

        @Override
        public void showTaskSubmitWifiOnly() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskSubmitWifiOnly$1(this));
        }

        @Override
        public void showTaskSubmittedFromHistory() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTaskSubmittedFromHistory$1(this));
        }

        @Override
        public void showTooManyActiveAssignments() {
            commands.accept(new TaskWorkspaceViewProxy$ToastsProxy$showTooManyActiveAssignments$1(this));
        }
    }

    /**
     * Wraps the real StandardErrorsView. Because the outer createStandardErrorView() returns this
     * cached instance, every caller shares one ErrorViewProxy and one underlying error view.
     */
    final class ErrorViewProxy implements StandardErrorsView {
        final StandardErrorsView errorView;

        public ErrorViewProxy(StandardErrorsView standardErrorsView) {
            Intrinsics.checkParameterIsNotNull(standardErrorsView, "errorView");
            this.errorView = standardErrorsView;
        }

        @Override
        public void showAccountIsUnderValidation() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showAccountIsUnderValidation$1(this));
        }

        @Override
        public void showCaptchaLimitExceeded() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showCaptchaLimitExceeded$1(this));
        }

        @Override
        public void showNeedCaptchaConfirmation() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showNeedCaptchaConfirmation$1(this));
        }

        @Override
        public void showNeedPhoneConfirmation() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showNeedPhoneConfirmation$1(this));
        }

        @Override
        public void showNoConnectionError() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showNoConnectionError$1(this));
        }

        @Override
        public void showNoSecurityConnectionError() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showNoSecurityConnectionError$1(this));
        }

        @Override
        public void showNoServerConnectionError() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showNoServerConnectionError$1(this));
        }

        @Override
        public void showSecurePhoneDuplication() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showSecurePhoneDuplication$1(this));
        }

        @Override
        public void showSecurePhoneMissing() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showSecurePhoneMissing$1(this));
        }

        @Override
        public void showServiceUnavailableError() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showServiceUnavailableError$1(this));
        }

        @Override
        public void showSmsLimitExceeded() {
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showSmsLimitExceeded$1(this));
        }

        @Override
        public void showUnknownError(final String traceCode) {
            Intrinsics.checkParameterIsNotNull(traceCode, "traceCode");
            // A null traceCode throws here, on the caller's thread, before the command is queued.
            commands.accept(new TaskWorkspaceViewProxy$ErrorViewProxy$showUnknownError$1(this, traceCode));
        }
    }

    /** Runs each queued view command. */
    static final class CommandInvoker implements io.reactivex.functions.Consumer<Function0<Unit>> {
        /**
         * Holds no state, so one shared instance serves every subscription made at ON_START.
         */
        static final CommandInvoker INSTANCE = new CommandInvoker();

        @Override
        public void accept(Function0<Unit> command) {
            // If a command throws, this subscription ends. Since subscribe was given no error
            // handler, RxJava reports the error through RxJavaPlugins.onError, and no further
            // command runs until a new ON_START subscribes.
            command.invoke();
        }
    }

    /**
     * super(0) sets the arity to zero, matching Function0. invoke runs the first time
     * dialogsDelegate is read.
     */
    final class DialogsFactory extends Lambda<DialogsProxy> implements Function0<DialogsProxy> {
        DialogsFactory() {
            super(0);
        }

        @Override
        public final DialogsProxy invoke() {
            // Runs on whichever thread first calls dialogs() on the outer proxy, and throws if the
            // view returns null.
            Dialogs dialogs = TaskWorkspaceViewProxy.this.view.dialogs();
            Intrinsics.checkExpressionValueIsNotNull(dialogs, "view.dialogs()");
            return new DialogsProxy(dialogs);
        }
    }

    final class HintsFactory extends Lambda<HintsProxy> implements Function0<HintsProxy> {
        HintsFactory() {
            super(0);
        }

        @Override
        public final HintsProxy invoke() {
            // Runs once, on the thread that first calls hints(); a null result throws.
            Hints hints = TaskWorkspaceViewProxy.this.view.hints();
            Intrinsics.checkExpressionValueIsNotNull(hints, "view.hints()");
            return new HintsProxy(hints);
        }
    }

    final class ToastsFactory extends Lambda<ToastsProxy> implements Function0<ToastsProxy> {
        ToastsFactory() {
            super(0);
        }

        @Override
        public final ToastsProxy invoke() {
            // Runs once, on the thread that first calls toasts(); a null result throws.
            Toasts toasts = TaskWorkspaceViewProxy.this.view.toasts();
            Intrinsics.checkExpressionValueIsNotNull(toasts, "view.toasts()");
            return new ToastsProxy(toasts);
        }
    }

    final class ErrorViewFactory extends Lambda<ErrorViewProxy> implements Function0<ErrorViewProxy> {
        ErrorViewFactory() {
            super(0);
        }

        @Override
        public final ErrorViewProxy invoke() {
            // Runs once, on the thread that first calls createStandardErrorView() on the outer
            // proxy; a null result throws.
            StandardErrorsView errorView = TaskWorkspaceViewProxy.this.view.createStandardErrorView();
            Intrinsics.checkExpressionValueIsNotNull(errorView, "view.createStandardErrorView()");
            return new ErrorViewProxy(errorView);
        }
    }

    /**
     * Every action class below follows one pattern. Arguments are captured when the outer method
     * is called, and invoke() runs on the main thread through CommandInvoker. It calls callView(),
     * which forwards to the same-named method on the real view, then returns Unit.
     */
    final class CallRealBackAction extends Lambda<Unit> implements Function0<Unit> {
        public CallRealBackAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            // Reached only through the queued command, so it runs on the main thread while the
            // lifecycle is started.
            TaskWorkspaceViewProxy.this.view.callRealBackAction();
        }
    }

    final class DisableTaskUIAction extends Lambda<Unit> implements Function0<Unit> {
        public DisableTaskUIAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.disableTaskUI();
        }
    }

    final class EnableTaskUIAction extends Lambda<Unit> implements Function0<Unit> {
        public EnableTaskUIAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.enableTaskUI();
        }
    }

    final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
        public FinishAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            // Queued like the rest, so a finish requested while stopped does not reach the view
            // during that stop.
            TaskWorkspaceViewProxy.this.view.finish();
        }
    }

    final class FinishAndBackToReservedViewAction extends Lambda<Unit> implements Function0<Unit> {
        public FinishAndBackToReservedViewAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.finishAndBackToReservedView();
        }
    }

    final class FinishWithTaskDoesNotExistsMsgAction extends Lambda<Unit> implements Function0<Unit> {
        public FinishWithTaskDoesNotExistsMsgAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.finishWithTaskDoesNotExistsMsg();
        }
    }

    final class GotoNewbiewScreenAction extends Lambda<Unit> implements Function0<Unit> {
        public GotoNewbiewScreenAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.gotoNewbiewScreen();
        }
    }

    final class OpenExtUrlAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Reference given to openExtUrl, kept until the command runs.
         */
        final String url;

        public OpenExtUrlAction(String url) {
            super(0);
            this.url = url;
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.openExtUrl(this.url);
        }
    }

    final class OpenMapWithCoordinatesAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Reference given to openMapWithCoordinates, kept until the command runs.
         */
        final Coordinates coordinates;

        public OpenMapWithCoordinatesAction(Coordinates coordinates) {
            super(0);
            this.coordinates = coordinates;
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.openMapWithCoordinates(this.coordinates);
        }
    }

    final class RecreateTaskViewAction extends Lambda<Unit> implements Function0<Unit> {
        final AssignmentData assignmentData;

        public RecreateTaskViewAction(AssignmentData assignmentData) {
            super(0);
            this.assignmentData = assignmentData;
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.recreateTaskView(this.assignmentData);
        }
    }

    final class SetAttachmentsLoadingStateAction extends Lambda<Unit> implements Function0<Unit> {
        final AttachmentsUploadInfo attachmentsUploadInfo;

        public SetAttachmentsLoadingStateAction(AttachmentsUploadInfo attachmentsUploadInfo) {
            super(0);
            this.attachmentsUploadInfo = attachmentsUploadInfo;
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.setAttachmentsLoadingState(this.attachmentsUploadInfo);
        }
    }

    final class SetupViewWithInitializationAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * The four fields keep the setupViewWithInitialization arguments. callView passes them
         * back in the original parameter order: assignmentData, specs, options,
         * simplifiedInterfaceEnabled.
         */
        final AssignmentData assignmentData;
        final boolean simplifiedInterfaceEnabled;
        final JSONObject options;
        final SpecsRepresentation specs;

        public SetupViewWithInitializationAction(AssignmentData assignmentData, SpecsRepresentation specsRepresentation, JSONObject options, boolean simplifiedInterfaceEnabled) {
            super(0);
            this.assignmentData = assignmentData;
            this.specs = specsRepresentation;
            this.options = options;
            this.simplifiedInterfaceEnabled = simplifiedInterfaceEnabled;
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.setupViewWithInitialization(this.assignmentData, this.specs, this.options, this.simplifiedInterfaceEnabled);
        }
    }

    final class SetupViewWithStartedAssignment extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Holds the AssignmentData given to setupViewWithStartedAssignment and passes it unchanged
         * to the view.
         */
        final AssignmentData startedAssignmentData;

        public SetupViewWithStartedAssignment(AssignmentData assignmentData) {
            super(0);
            this.startedAssignmentData = assignmentData;
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.setupViewWithStartedAssignment(this.startedAssignmentData);
        }
    }

    final class ShowFeedbackDialogAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Holds the runnable passed to showFeedbackDialog. It is forwarded as the view's only
         * argument and never run here.
         */
        final Runnable onDismiss;

        public ShowFeedbackDialogAction(Runnable runnable) {
            super(0);
            this.onDismiss = runnable;
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.showFeedbackDialog(this.onDismiss);
        }
    }

    final class StartWriteMessageView extends Lambda<Unit> implements Function0<Unit> {
        /**
         * The TaskMessageData given to startWriteMessageView, forwarded unchanged.
         */
        final TaskMessageData data;

        public StartWriteMessageView(TaskMessageData taskMessageData) {
            super(0);
            this.data = taskMessageData;
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            TaskWorkspaceViewProxy.this.view.startWriteMessageView(this.data);
        }
    }

    final class TearDownStartedAssignmentAction extends Lambda<Unit> implements Function0<Unit> {
        public TearDownStartedAssignmentAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            callView();
            return Unit.INSTANCE;
        }

        public final void callView() {
            // Like every command here, it reaches the view only if the command is run while a
            // main-thread subscription exists.
            TaskWorkspaceViewProxy.this.view.tearDownStartedAssignment();
        }
    }
}
