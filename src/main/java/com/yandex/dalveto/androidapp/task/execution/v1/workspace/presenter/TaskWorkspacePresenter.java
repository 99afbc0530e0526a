/*
 * Coordinates the task workspace screen: user actions and sandbox events from the view start
 * reactive chains on the model, results come back on the Android main thread, and the view is
 * updated with them. Most action chains disable the task UI on subscribe and re-enable it in
 * doFinally. Every subscription goes into one CompositeDisposable, which is cleared when the view
 * is destroyed. Multi-step flows such as submit-then-next or finish-then-rate tag each step's
 * errors with a FlowStep, so the error consumers can hand them to step-specific fail listeners or
 * to the standard handlers. onViewCreated must run first: it initializes the workspace, records
 * the first assignment and starts the hint, bookmark and GDPR update streams.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;
import com.yandex.dalveto.androidapp.complains.presentation.DialogSource;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.RewardChangeReason;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestionTracker;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.RewardChangeType;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.TaskWorkspaceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.PostponeResult;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RewardHintUpdateInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.TaskWorkspaceModelImpl;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.entities.ShowSuggestionDialogContext;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors.NextAssignmentFailListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors.OnFinishFailListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors.OnPoolAssignmentStartFailListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors.OnSkipFailListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors.OnStartSuggestedTaskFailListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors.OnSubmitFailListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.UniversalWebViewClient;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.DirectionsSource;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.deeplinks.MapDeeplinksTracker;
import com.yandex.dalveto.androidapp.utils.task.Source;
import com.yandex.dalveto.androidapp.utils.task.TaskTracker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import reporting.ErrorReporter;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.Maybe;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Implements both the view's and the model's presenter interfaces, so it takes UI events from the
 * view and callbacks such as timeouts or training-pool exhaustion from the model.
 */
public class TaskWorkspacePresenter implements TaskWorkspaceView.Presenter, TaskWorkspaceModel.Presenter {

    /**
     * Sentinel pushed into configurationUpdates; only the fact that it is emitted matters, never
     * its value.
     */
    private final Object nothing = new Object();
    /**
     * A behaviour relay with a default value hands the sentinel to each new subscriber at once, so
     * the hint streams in onViewCreated start immediately. Each later accept makes switchMap drop
     * the old inner subscription and subscribe to the model stream again, so the hints are
     * delivered again to a reconfigured view.
     */
    private final BehaviorRelay<Object> configurationUpdates = BehaviorRelay.createDefault(nothing);
    /**
     * Holds every subscription started through add. clear() in onViewDestroyed disposes all
     * in-flight flows but keeps the container usable, so a later onViewCreated can add new
     * subscriptions.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final TaskWorkspaceView mView;
    private final TaskWorkspaceModel mModel;
    private final StandardErrorHandlers errorHandlers;

    /**
     * Written only by onNewAssignmentStarted and null until the first assignment is shown. Readers
     * copy it into a local before the null check.
     */
    @Nullable private AssignmentData currentAssignment;

    /**
     * Set when the GDPR checkbox becomes checked and cleared once acceptance is saved. Volatile
     * because the debounced subscriber runs on the computation scheduler while doOnNext writes on
     * the main thread.
     */
    private volatile boolean shouldTrackGDPRAccepted = false;
    /**
     * Becomes true only after onViewCreated has shown the first assignment. It gates the
     * assignment_enter and assignment_leave tracking events.
     */
    private volatile boolean assignmentWasStarted = false;
    /**
     * Copied from onViewCreated; in a read-only session no enter or leave events are tracked.
     */
    private boolean isReadOnly = false;

    /**
     * Mirrors the checkbox in the going-back dialog, updated by its listener and read when the
     * user confirms keeping the task.
     */
    private boolean shouldKeepTaskByDefaultSelected;
    /**
     * Package-visible so they can be filled either by taskComponent.inject or by the second
     * constructor.
     */
    RequesterComplaintsInteractor requesterComplaintsInteractor;
    CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;

    public TaskWorkspacePresenter(
            final TaskWorkspaceView view,
            final BehaviorSubject dependencies,
            @NonNull final TaskComponent taskComponent) {
        // Injection runs first, so the interactor and resolver fields are set before the model is
        // built.
        taskComponent.inject(this);
        this.mView = view;
        // The model gets this presenter as its callback target, which is how calls such as
        // onTaskTimeout and onTrainingPoolExhausted arrive here.
        this.mModel = new TaskWorkspaceModelImpl(this, dependencies, taskComponent);
        this.errorHandlers = new StandardErrorHandlers(mView.createStandardErrorView());
    }


    /**
     * Takes every collaborator directly and skips injection, so a view, model and handlers can be
     * supplied from outside.
     */
    public TaskWorkspacePresenter(TaskWorkspaceView mView, TaskWorkspaceModel mModel, StandardErrorHandlers errorHandlers, RequesterComplaintsInteractor requesterComplaintsInteractor, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        this.mView = mView;
        this.mModel = mModel;
        this.errorHandlers = errorHandlers;
        this.requesterComplaintsInteractor = requesterComplaintsInteractor;
        this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }


    /**
     * True when the assignment is no longer ACTIVE and the workspace is not read-only. For
     * example, a SUBMITTED assignment opened with readOnly false gives true, and onViewCreated
     * then moves on to the next assignment.
     */
    private boolean currentTaskIsCompletedAndNotInReadMode(final PreInitializedValues values) {
        return values.getAssignmentData().getAssignment().getStatus() != AssignmentExecution.Status.ACTIVE &&
                !values.getOptions().isReadOnly();
    }

    @Override
    public void onWriteMessageButtonClick() {
        // doFinally runs on success, error and disposal alike, so the UI disabled on subscribe is
        // always enabled again.
        add(mModel
                .requestWriteMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(mView::startWriteMessageView, e -> {
                    errorHandlers.handle(e, TaskWorkspaceError.ON_WRITE_MESSAGE_CLICKED_ERROR);
                }));
    }

    @Override
    public void onAddToBookmarksClicked() {
        add(mModel
                .addToBookmarks()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(mView.toasts()::showBookmarkAdded, e -> errorHandlers.handle(e, TaskWorkspaceError.ADD_TO_BOOKMARKS_ERROR)));
    }

    @Override
    public void onSkipButtonClick() {
        // requestSkip yields a payload or completes empty. A payload feeds skipAndNext, which
        // skips the task and then fetches the next assignment. An empty result reaches the
        // completion callback, which calls finish. The second observeOn brings the inner chain's
        // result back to the main thread before the view is touched.
        add(mModel.requestSkip()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .flatMapSingleElement(this::skipAndNext)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mView::enableTaskUI)
                .subscribe(this::onNewAssignmentStarted,
                        skipAndNextOnErrorConsumer(TaskWorkspaceError.ON_SKIP_CLICKED_ERROR),
                        this::finish));
    }

    @Override
    public void onSkipEvent(final JSONObject payload) {
        // Sandbox events already carry the payload, so there is no request step. Because this is a
        // Single, it ends only with a new assignment or an error.
        add(skipAndNext(payload)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(this::onNewAssignmentStarted,
                        skipAndNextOnErrorConsumer(TaskWorkspaceError.ON_SKIP_EVENT_ERROR)));
    }

    @Override
    public void onSubmitButtonClick() {
        // requestSubmit is flat-mapped into submitAndNext. If either completes empty, no callback
        // runs apart from doFinally re-enabling the UI. GDPR-not-accepted errors are handled by
        // the error consumer, which highlights the checkbox.
        add(mModel.requestSubmit()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .flatMap(this::submitAndNext)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mView::enableTaskUI)
                .subscribe(this::onNewAssignmentStarted,
                        submitAndNextOnErrorConsumer(TaskWorkspaceError.ON_SUBMIT_CLICKED_ERROR)));
    }

    @Override
    public void onSubmitEvent(final JSONObject payload) {
        add(submitAndNext(payload)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(this::onNewAssignmentStarted,
                        submitAndNextOnErrorConsumer(TaskWorkspaceError.ON_SUBMIT_EVENT_ERROR)));
    }

    @Override
    public void onSubmitAndExitButtonClick() {
        // Submits, then loads the project rating data instead of the next assignment. The rating
        // consumer ends the flow with finish, and no complaint-dialog source is passed.
        add(mModel.requestSubmit()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .flatMap(this::submitAndRate)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mView::enableTaskUI)
                .subscribe(showRatingDialogIfNeedConsumer(CallPlace.ASSIGNMENT_FINISH, this::finish, null),
                        submitAndRateOnErrorConsumer(TaskWorkspaceError.ON_SUBMIT_AND_EXIT_CLICKED_ERROR)));
    }

    @Override
    public void onFinishEvent(final JSONObject payload) {
        // Sandbox-driven finish. Unlike the button variant, it never asks whether a requester
        // complaint dialog should follow.
        add(finishAndRate(payload)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(showRatingDialogIfNeedConsumer(CallPlace.ASSIGNMENT_FINISH, this::finish, null),
                        finishAndRateOnErrorConsumer(TaskWorkspaceError.ON_FINISH_EVENT_ERROR)));
    }

    @Override
    public void onFinishButtonClick() {
        // The button path goes through startFinishAndRateFlow, which may also show a complaint
        // dialog tagged with the skip-and-exit source.
        startFinishAndRateFlow(TaskWorkspaceError.ON_FINISH_CLICKED_ERROR, DialogSource.SKIP_AND_EXIT_BUTTON);
    }

    @Override
    public void onBackButtonClicked() {
        // If requestIsActiveTask emits, the keep-or-release choice runs. If it completes empty,
        // the real back action runs at once. On error, the real back action also runs and the
        // error is reported.
        add(mModel
                .requestIsActiveTask()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> showTaskGoingBackDialogIfNeed(), realBackActionOnErrorConsumer(TaskWorkspaceError.ON_BACK_CLICKED_ERROR), mView::callRealBackAction));
    }

    private void showTaskGoingBackDialogIfNeed() {
        // When the user's setting already keeps tasks, no dialog is shown: the choice is reported
        // as not_applicable and the rate-project flow follows. Otherwise the user is asked.
        add(mModel.shouldKeepTasksForUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shouldKeepTasks -> {
                            if (shouldKeepTasks) {
                                reportGoingBackChoice("not_applicable", false, () -> {
                                    showCompletedTaskRateProjectFlow(TaskWorkspaceError.TASK_GOING_BACK);
                                });
                            } else {
                                showTaskGoingBackDialog();
                            }
                        },
                        e -> {
                            errorHandlers.handle(e, TaskWorkspaceError.ON_KEEP_TASKS_SETTING_RESOLVE_ERROR);
                        }));
    }

    private void showTaskGoingBackDialog() {
        // Arguments are: the keep action, the reject action, the checkbox's initial state
        // (unchecked), and a listener that stores checkbox changes.
        mView.dialogs()
                .showTaskGoingBackDialog(
                        () -> {
                            // Saves the default-keep setting first; the choice is reported only
                            // after that save completes.
                            add(mModel.keepTasksByDefault(shouldKeepTaskByDefaultSelected)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        // For example, a ticked checkbox reports always_reserve,
                                        // an unticked one reserve.
                                        String action = shouldKeepTaskByDefaultSelected ? "always_reserve" : "reserve";
                                        reportGoingBackChoice(action, true, () -> {
                                            showCompletedTaskRateProjectFlow(TaskWorkspaceError.TASK_GOING_BACK);
                                        });
                                    }, e -> {
                                        errorHandlers.handle(e, TaskWorkspaceError.ON_SAVE_KEEP_TASKS_SETTING_ERROR);
                                    }));
                        },
                        () -> {
                            // Rejecting releases the task through the finish-and-rate flow, with
                            // the back button as the complaint-dialog source.
                            reportGoingBackChoice("reject", true, () -> {
                                startFinishAndRateFlow(TaskWorkspaceError.ON_BACK_CLICKED_ERROR, DialogSource.BACK_BUTTON);
                            });
                        },
                        false,
                        this::onShouldKeepTasksCheckStateChanged);
    }

    private void onShouldKeepTasksCheckStateChanged(final boolean checked) {
        this.shouldKeepTaskByDefaultSelected = checked;
    }

    /**
     * nextAction runs only after the report completes. If reporting fails, the error handler runs
     * instead and nextAction does not run, so the user stays in the workspace.
     */
    private void reportGoingBackChoice(final String choice,
                                       final boolean shouldKeepTasks,
                                       final Runnable nextAction) {
        add(mModel
                .reportTaskGoingBack(choice, shouldKeepTasks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nextAction::run, e -> {
                    errorHandlers.handle(e, TaskWorkspaceError.ON_REPORT_GOING_BACK_ERROR);
                }));
    }

    @Override
    public void onComplainButtonClicked() {
        // Uses the Kotlin standard library's sortedBy to list every ComplaintReason constant in
        // ascending getOrder order for the dialog.
        final List<ComplaintReason> complaintReasons = kotlin.collections.ArraysKt.sortedBy(ComplaintReason.values(), ComplaintReason::getOrder);
        mView.dialogs().showComplainDialog(complaintReasons, this::onComplaintReasonChosen);
    }

    private void onComplaintReasonChosen(final ComplaintReason reason) {

        // Tracked for every chosen reason, before branching.
        ErrorReporter.report("complaint_redirect", Collections.singletonMap("reason", reason.getTrackingValue()));

        // This reason stays in the app: the requester complaint dialog opens with the menu source
        // and no completion action, and the project is marked as having shown it. Every other
        // reason leads to an external URL.
        if (reason == ComplaintReason.INCONVENIENT_INTERFACE) {
            showRequesterComplaintDialog(DialogSource.MENU, null);
            saveDialogShown();
        } else {
            redirectUserToComplaintUrl(reason);
        }
    }

    private void redirectUserToComplaintUrl(final ComplaintReason reason) {
        // andThen makes URL generation wait until the chosen complaint is saved. If saving fails,
        // no URL is generated and the error handler runs.
        add(mModel
                .saveComplainChosen()
                .andThen(mModel.generateComplainUrl(reason))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(mView::openExtUrl, e -> {
                    errorHandlers.handle(e, TaskWorkspaceError.GENERATE_COMPLAIN_URL_ERROR);
                }));
    }

    @Override
    public void onPostponeButtonClick() {
        add(mModel
                .requestPostpone()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(PostponeResult.consumer(
                        timeMillis -> {
                            mView.toasts().showTaskPostponeSuccess(timeMillis);
                            switchToNextAssignment(TaskWorkspaceError.ON_POSTPONE_CLICKED_ERROR, false);
                        },
                        postponeCountLimit -> {
                            mView.toasts().showQuotaExhausted(postponeCountLimit);
                            finish();
                        }
                ), e -> {
                    // Uses the override so the user sees an unknown-error toast with the code, and
                    // the workspace is left.
                    errorHandlers.handleWithOverride(
                            e,
                            code -> {
                                mView.toasts().showErrorUnknown(code);
                                finish();
                            },
                            TaskWorkspaceError.ON_POSTPONE_CLICKED_ERROR);
                }));
    }

    @Override
    public void onReactivateButtonClick() {
        // The model call runs only after the user confirms; the cancel action does nothing.
        mView.dialogs().showReturnToActiveDialog(
                () -> {
                    add(mModel
                            .reactivate()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> mView.disableTaskUI())
                            .doFinally(mView::enableTaskUI)
                            .subscribe(success -> {
                                // On success the reserved screen opens and the view closes
                                // directly, bypassing finish(), so the map screen is never chosen.
                                // On failure the task is reported expired and finish() picks the
                                // exit screen.
                                if (success) {
                                    mView.openReservedScreen();
                                    mView.finish();
                                } else {
                                    mView.toasts().showTaskExpired();
                                    finish();
                                }
                            }, e -> errorHandlers.handle(e, TaskWorkspaceError.ON_REACTIVATE_CLICKED_ERROR)));
                },
                Functions.EMPTY_RUNNABLE);
    }

    @Override
    public void onGDPRCheckboxToggled(final boolean checked) {
        mModel.onGDPRCheckboxToggled(checked);
    }

    @Override
    public void onCopyIdButtonClicked() {
        // Reads the current assignment execution and copies its id; the toast appears only after
        // the copy completes.
        add(mModel
                .requestCurrentAssinment()
                .flatMapCompletable(assignmentExecution -> mModel.copyToClipboard(assignmentExecution.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(() -> mView.toasts().showCopyIdSucceed(), e -> errorHandlers.handle(e, TaskWorkspaceError.ON_COPY_ID_CLICKED_ERROR)));
    }

    @Override
    public void finish() {
        // More than one project id opens the map of available tasks; zero or one closes the view.
        // For example, two ids open the map.
        if (mModel.getProjectIds().size() > 1) {
            mView.openAvailableTasksMapScreen();
        } else {
            mView.finish();
        }
    }

    @Override
    public void onViewCreated(
            SandboxChannel sandboxChannel,
            boolean isReadOnly,
            Bundle savedInstanceState,
            WorkspaceServiceInitializer workspaceServiceInitializer) {
        // Stored before initialization starts, because onAssignmentResumed reads it inside the
        // init callback.
        this.isReadOnly = isReadOnly;
        add(mModel
                .initWorkspace(sandboxChannel, isReadOnly, savedInstanceState, workspaceServiceInitializer)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(values -> {
                    // The view is set up from the initial values before the assignment is recorded
                    // as started.
                    mView.setupViewWithInitialization(values.getAssignmentData(), values.getSpecs(), values.getOptions());
                    onNewAssignmentStarted(values.getAssignmentData());
                    // Must be set before onAssignmentResumed, otherwise the first assignment_enter
                    // event would be skipped.
                    assignmentWasStarted = true;
                    onAssignmentResumed();
                    if (currentTaskIsCompletedAndNotInReadMode(values)) {
                        final TaskSuitePool taskSuitePool = values.getAssignmentData().getTaskSuitePool();
                        // Treated as a map action only when the screen is being restored
                        // (savedInstanceState is non-null) and the pool is a map task.
                        final boolean dueToMapAction = savedInstanceState != null &&
                                taskSuitePool.isMapTask(commonTaskDerivedDataResolver);
                        // An assignment that is already completed and not read-only is replaced at
                        // once by the next one.
                        switchToNextAssignment(TaskWorkspaceError.ON_VIEW_CREATED_ERROR, dueToMapAction);
                    }
                }, e -> {
                    errorHandlers.handle(e, TaskWorkspaceError.ON_VIEW_CREATED_ERROR);
                }));

        // Update attachments loading state
        add(mModel
                .getAttachmentsLoadingState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::setAttachmentsLoadingState,
                        e -> {
                            errorHandlers.handle(e, TaskWorkspaceError.ATTACHMENT_UPLOAD_EVENT_DELIVERING_ERROR);
                        }));

        // Show|hide changed reward hints
        add(configurationUpdates
                .switchMap(nothing -> mModel.changedRewardHintUpdates())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> handleChangedRewardUpdate(info),
                        e -> {
                            errorHandlers.handle(e, TaskWorkspaceError.CHANGED_REWARD_HINT_UPDATES_ERROR);
                        }));

        // Show|hide timer updates
        add(configurationUpdates
                .switchMap(nothing -> mModel.timerHintUpdates())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTimerUpdate,
                        e -> {
                            errorHandlers.handle(e, TaskWorkspaceError.TIMER_HINT_UPDATES_ERROR);
                        }));

        // Show|hide bookmarks
        add(mModel
                .bookmarksUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // The bookmark menu item is hidden when the project is already bookmarked or
                    // is ignored, and shown otherwise.
                    if (info.isBookmarked() || info.isIgnored()) {
                        mView.hideBookmarksMenuItem();
                    } else {
                        mView.showBookmarksMenuItem();
                    }
                }, e -> {
                    errorHandlers.handle(e, TaskWorkspaceError.PROJECT_META_INFO_UPDATE_ERROR);
                }));

        // Schedule cookies check
        add(mModel.scheduleCookiesCheck());

        // Runs last; it also resets the pending GDPR flag for this view instance.
        subscribeGDPRDialog();
    }

    @Override
    public void onViewDestroyed() {
        // Disposing the GDPR chain fires its doOnDispose, which saves an acceptance still waiting
        // out the debounce.
        subscriptions.clear();
    }

    @Override
    public void onGetDirectionsButtonClicked() {
        add(mModel
                .requestCoordinates()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(coordinates -> {
                    // Tracked with the current assignment id before the map app opens.
                    MapDeeplinksTracker.reportGetDirectionsClicked(DirectionsSource.TASK, mModel.getCurrentAssignmentId());
                    mView.openMapWithCoordinates(coordinates);
                }, e -> {
                    errorHandlers.handle(e, TaskWorkspaceError.GET_DIRECTIONS_ERROR);
                }));
    }

    @Override
    public void onRewardClick() {
        // Shows the reward hint for the current assignment on demand, whether or not the update
        // stream is currently showing it.
        add(mModel
                .requestCurrentAssinment()
                .map(assignmentExecution -> assignmentExecution.getRewardChangeReason())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showChangedRewardHint,
                        e -> {
                            errorHandlers.handle(e, TaskWorkspaceError.CHANGED_REWARD_HINT_UPDATES_ERROR);
                        }));
    }

    @Override
    public void onGradeProjectButtonClick() {
        // The completion action is empty, so after rating the user stays in the workspace. Errors
        // go to the standard handlers.
        doRateProjectFlow(Functions.EMPTY_RUNNABLE,
                e -> errorHandlers.handle(e, TaskWorkspaceError.ON_GRADE_PROJECT_ERROR), CallPlace.DONE_TASK);
    }

    @Override
    public void onGoToTaskListClicked() {
        mView.openAvailableTasksScreen();
    }

    @Override
    public void onLocationSettingsRequestRejected() {
        finish();
    }

    @Override
    public void onAssignmentResumed() {
        // Enter and leave events are only sent after the first assignment has started and only in
        // an editable session.
        if (assignmentWasStarted && !isReadOnly) {
            trackEventWithProjectId("assignment_enter");
        }
    }

    @Override
    public void onAssignmentPaused() {
        if (assignmentWasStarted && !isReadOnly) {
            trackEventWithProjectId("assignment_leave");
        }
    }

    private void trackEventWithProjectId(final String event) {
        final Map<String, Object> params = new HashMap<>();
        // Read once into a local; if no assignment is known yet, the event is sent without a
        // project_id.
        final AssignmentData assignment = this.currentAssignment;
        if (assignment != null) {
            params.put("project_id", assignment.getAssignment().getProjectId());
        }
        ErrorReporter.report(event, params);
    }

    @Override
    public void onTrainingPoolExhausted(FinishTrainingResult finishTrainingResult) {
        mView.dialogs().showTrainingFinishedDialog(finishTrainingResult);
    }

    @Override
    public void onViewConfigurationChanged() {
        // Re-emits the sentinel so both hint streams re-subscribe and deliver their state to the
        // new configuration.
        configurationUpdates.accept(nothing);
    }

    @Override
    public void onMapTaskSuggestionAccepted(ShowSuggestionDialogContext showSuggestionDialogContext) {
        // The tracking source is saved before either branch, so it applies both to a task started
        // here and to one opened in preview.
        mModel.saveTrackingSource(Source.MAP_SUGGEST);

        // Same project: the suggested task starts inside this workspace. Different project: its
        // preview screen opens and this view closes.
        if (showSuggestionDialogContext.isProjectTheSame()) {
            MapTaskSuggestionTracker.trackSuggestionAccepted(MapTaskSuggestionTracker.Source.POPUP);
            startSuggestedTask(showSuggestionDialogContext.getSuggest(), TaskWorkspaceError.START_SUGGESTED_TASK_ERROR, null);
        } else {
            mView.openPreviewScreen(showSuggestionDialogContext.getSuggest());
            mView.finish();
        }
    }

    @Override
    public void onMapTaskSuggestionRejected(ShowSuggestionDialogContext showSuggestionDialogContext) {
        MapTaskSuggestionTracker.trackSuggestionRejected(MapTaskSuggestionTracker.Source.POPUP);

        // In the same project the rate-project flow runs before leaving; otherwise the workspace
        // is left at once.
        if (showSuggestionDialogContext.isProjectTheSame()) {
            showCompletedTaskRateProjectFlow(showSuggestionDialogContext.getExceptionCode());
        } else {
            finish();
        }
    }

    @Override
    public void onPendingTaskSubmitErrorNoConnection() {
        // Fire and forget: no callbacks are given, but the subscription is still kept so
        // destroying the view cancels it.
        subscriptions.add(mModel
                .enqueuePendingAssignmentsUpdateWork()
                .subscribe());
    }

    @Override
    public Completable requestTaskSubmitOfflineMessage() {
        // The same hint flag chooses between a blocking dialog (its Completable) and a toast
        // wrapped in a Completable, so callers can chain on either.
        return mModel.shouldShowHint(HintsEvent.HINT_WIFI_SUBMIT)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(shouldShowHint -> {
                    if (shouldShowHint) {
                        return mView.dialogs().showTaskSubmitOfflineDialog();
                    } else {
                        return Completable.fromAction(() -> mView.toasts().showTaskSubmitOffline());
                    }
                });
    }

    @Override
    public Completable requestTaskSubmitWifiOnlyMessage() {
        // Same choice as the offline message. resolveWifiOnlyErrorButConnected chains on it and
        // maps its completion to a fake action.
        return mModel.shouldShowHint(HintsEvent.HINT_WIFI_SUBMIT)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(shouldShowHint -> {
                    if (shouldShowHint) {
                        return mView.dialogs().showTaskSubmitWifiOnlyDialog();
                    } else {
                        return Completable.fromAction(() -> mView.toasts().showTaskSubmitWifiOnly());
                    }
                });
    }

    @Override
    public void onRegularTaskSuggestionAccepted(@NonNull final AssignmentData assignment) {
        // Builds light task info around the given active assignment and opens the task screen with
        // it.
        final TaskLightInfo info = mModel.getTaskSuiteLightInfoWithActiveAssignment(assignment);
        mView.openTaskScreen(info);
    }

    private void startFinishAndRateFlow(ExceptionCode errorCode, DialogSource source) {
        // If requestFinish completes empty, the completion callback calls finish. If it emits,
        // finishAndRate runs and then the complaint check. The result pairs the rating data with
        // the dialog source, or with null when no complaint dialog should appear.
        add(mModel
                .requestFinish()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .flatMapSingleElement(this::finishAndRate)
                .flatMapSingleElement(data -> {
                    final AssignmentData assignment = this.currentAssignment;
                    // 0L when no assignment has been recorded; that id is what the complaint
                    // interactor is then asked about.
                    long projectId = assignment != null ?
                            assignment.getTaskSuitePool().getProjectId() : 0L;
                    return requesterComplaintsInteractor.shouldShowComplaintDialogOnExit(projectId)
                            .map(showComplaintDialog -> Pair.create(
                                    data, !showComplaintDialog ? null : source)
                            );
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mView::enableTaskUI)
                .subscribe(
                        d -> {
                            // The source is used only if the rating dialog is not shown; otherwise
                            // the rating dialog takes precedence.
                            showRatingDialogIfNeedConsumer(
                                    CallPlace.ASSIGNMENT_FINISH, this::finish, d.second)
                                    .accept(d.first);
                        }, finishAndRateOnErrorConsumer(errorCode), this::finish
                )
        );
    }

    /**
     * Errors from finish are tagged TW_FINISH and errors from loading rating data TW_RATE_PROJECT,
     * so finishAndRateOnErrorConsumer can tell which step failed. The started assignment is torn
     * down only after finish succeeds.
     */
    private Single<ProjectRateData> finishAndRate(final JSONObject payload) {
        return mModel.finish(payload)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(result -> mView.tearDownStartedAssignment())
                .onErrorResumeNext(FlowStep.TW_FINISH.wrapSingle())
                .flatMap(result -> mModel.requestRateProject())
                .onErrorResumeNext(FlowStep.TW_RATE_PROJECT.wrapSingle());
    }

    private void subscribeGDPRDialog() {
        shouldTrackGDPRAccepted = false;

        // Disclaimer visibility goes straight to the view, with no scheduler switch and no error
        // callback.
        add(mModel.shouldShowGDPRDisclaimerUpdates().subscribe(mView::updateGDPRDisclaimer));
        add(mModel
                .gdprCheckboxCheckedUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(checked -> {
                    mView.highlightGDPRCheckbox(false);
                    if (checked) {
                        shouldTrackGDPRAccepted = true;
                    }
                })
                .debounce(1L, TimeUnit.SECONDS)
                .filter(it -> it)
                .doOnDispose(() -> {
                    if (shouldTrackGDPRAccepted) {
                        mModel.saveGDPRDisclaimerAccepted();
                    }
                })
                .subscribe(s -> {
                    shouldTrackGDPRAccepted = false;
                    mModel.saveGDPRDisclaimerAccepted();
                }));
    }

    /**
     * Public entry used from outside and internally. The rating consumer decides between the
     * rating dialog and running finishCompletion at once, and the given onError gets load
     * failures.
     */
    public void doRateProjectFlow(final Runnable finishCompletion,
                                  final Consumer<Throwable> onError,
                                  final CallPlace callPlace) {
        add(mModel
                .requestRateProject()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(showRatingDialogIfNeedConsumer(callPlace, finishCompletion, null), onError));
    }

    /**
     * The started assignment is torn down as soon as the suggestion request begins. A suggestion
     * in the same project opens its dialog directly. One in another project first goes through the
     * rate-project flow, and the dialog follows whether rating succeeds or fails. An error or an
     * empty result falls back to rate-then-finish.
     */
    public void onSuggestMapTask(final ExceptionCode exceptionCode) {
        add(mModel
                .requestMapTaskSuggestion()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    mView.tearDownStartedAssignment();
                    mView.disableTaskUI();
                })
                .doFinally(mView::enableTaskUI)
                .subscribe(
                        suggestion -> {
                            if (mModel.isProjectTheSameAsCurrent(suggestion.getProjectId())) {
                                showMapTaskSuggestionDialog(suggestion, true, exceptionCode);
                            } else {
                                doRateProjectFlow(() -> {
                                            showMapTaskSuggestionDialog(suggestion, false, exceptionCode);
                                        },
                                        t -> {
                                            showMapTaskSuggestionDialog(suggestion, false, exceptionCode);
                                        },
                                        CallPlace.ASSIGNMENT_FINISH);
                            }
                        },
                        e -> {
                            showCompletedTaskRateProjectFlow(exceptionCode);
                        },
                        () -> {
                            showCompletedTaskRateProjectFlow(exceptionCode);
                        }));
    }

    /**
     * Records the assignment in currentAssignment and hands it to the view; it is also the success
     * callback of the skip, submit and next-assignment flows.
     */
    private void onNewAssignmentStarted(AssignmentData assignmentData) {
        this.currentAssignment = assignmentData;
        mView.setupViewWithStartedAssignment(assignmentData);
    }

    private void showMapTaskSuggestionDialog(final MapTaskSuggestion suggestion, final boolean isTheSameProject, final ExceptionCode exceptionCode) {
        ShowSuggestionDialogContext context = new ShowSuggestionDialogContext(
                isTheSameProject,
                exceptionCode,
                suggestion);
        mView.dialogs().showMapTaskSuggestionDialog(context);
    }

    /**
     * After rating, the workspace is left with finish(). If loading rating data fails, the real
     * back action runs and the error is reported with the given code.
     */
    private void showCompletedTaskRateProjectFlow(ExceptionCode exceptionCode) {

        doRateProjectFlow(
                this::finish,
                realBackActionOnErrorConsumer(exceptionCode),
                CallPlace.ASSIGNMENT_FINISH
        );
    }

    private void switchToNextAssignment(ExceptionCode exceptionCode, boolean dueToMapAction) {
        switchToNextAssignment(exceptionCode, null, dueToMapAction);
    }

    /**
     * completionObserver is non-null only when called from switchToNextAssignmentCompletable.
     * with() forwards the result to it, and its presence is passed to NextAssignmentFailListener
     * as the showRateDialog flag.
     */
    private void switchToNextAssignment(
            final ExceptionCode errorCode,
            final CompletableObserver completionObserver,
            final boolean dueToMapAction) {
        add(mModel
                .nextAssignment()
                .onErrorResumeNext(FlowStep.TW_NEXT_ASSIGNMENT.wrapSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .compose(with(completionObserver))
                .subscribe(this::onNewAssignmentStarted,
                        nextAssignmentOnErrorConsumer(errorCode, completionObserver != null, dueToMapAction)));
    }

    /**
     * The flow starts only when the returned Completable is subscribed, once for each
     * subscription. The subject completes when the next assignment arrives and errors if it fails.
     */
    public Completable switchToNextAssignmentCompletable(ExceptionCode exceptionCode,
                                                    boolean dueToMapAction) {
        final CompletableSubject completion = CompletableSubject.create();
        return completion.doOnSubscribe(d -> switchToNextAssignment(exceptionCode, completion, dueToMapAction));
    }

    /**
     * Same deferred pattern as switchToNextAssignmentCompletable, here for starting a map
     * suggestion.
     */
    public Completable startSuggestedTaskCompletable(MapTaskSuggestion suggest, ExceptionCode errorCode) {
        final CompletableSubject completion = CompletableSubject.create();
        return completion.doOnSubscribe(d -> startSuggestedTask(suggest, errorCode, completion));
    }

    public void onDelayedTaskSubmit() {
        showCompletedTaskRateProjectFlow(TaskWorkspaceError.MAP_TASK_DELAYED_SUBMIT);
    }

    public void onRegularTaskCompleted(final SessionIncome sessionIncome,
                                       final RegularTaskSuggestion suggestion) {
        // Same-project suggestions show the completion dialog directly. A null suggestion or one
        // from another project first runs the rate-project flow with POOL_EXHAUSTED, and the
        // completion dialog follows on success or failure.
        if (suggestion != null && mModel.isProjectTheSameAsCurrent(suggestion.getProjectId())) {
            showCompletionDialog(sessionIncome, suggestion);
        } else {
            doRateProjectFlow(() -> {
                showCompletionDialog(sessionIncome, suggestion);
            }, e -> {
                showCompletionDialog(sessionIncome, suggestion);
            }, CallPlace.POOL_EXHAUSTED);
        }
    }

    public void onTerminalConflictStateStatus(final AssignmentExecution.Status status) {
        // Shows a toast for each terminal status listed; any other status, such as ACTIVE, shows
        // nothing.
        switch (status) {
            case SUBMITTED:
                mView.toasts().showTaskStatusSubmitted();
                break;
            case APPROVED:
                mView.toasts().showTaskStatusApproved();
                break;
            case REJECTED:
                mView.toasts().showTaskStatusRejected();
                break;
            case EXPIRED:
                mView.toasts().showTaskStatusExpired();
                break;
            case FINISHED:
                mView.toasts().showTaskStatusFinished();
                break;
            case SKIPPED:
                mView.toasts().showTaskStatusSkipped();
                break;
        }
    }

    @Override
    public void onTaskTimeout(final TaskSuitePool timedOutTaskSuitePool,
                              final AssignmentExecution timedOutAssignmentExecution) {
        // The view's timeout handling completes before the timeout is reported. Only after the
        // report does the timeout dialog appear, offering the next assignment or leaving.
        add(mView.onTaskTimeout().andThen(
                mModel.reportTaskTimeout(timedOutTaskSuitePool, timedOutAssignmentExecution))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> mView.dialogs().showTimeoutDialog(
                        timedOutTaskSuitePool.isMapTask(commonTaskDerivedDataResolver), this::onTimeoutNextAssignment, this::finish),
                        e -> errorHandlers.handle(e, TaskWorkspaceError.ON_REPORT_TASK_TIMEOUT_ERROR)));
    }

    @Override
    public void onValidationFailEvent(JSONObject payload) {
        // Only the first unhandled validation error is acted on; a payload with none does nothing.
        Pair result = findUnhandledValidationError(payload);
        if (result == null) {
            // No unhandled validation error found
            return;
        }

        String name = (String) result.first;
        JSONObject error = (JSONObject) result.second;
        // COORDINATES_REQUIRED asks for geolocation; any other code shows the field name with its
        // message.
        if ("COORDINATES_REQUIRED".equals(error.optString("code"))) {
            handleCoordinatesRequiredValidationError();
        } else {
            handleCommonValidationError(name, error);
        }
    }

    /**
     * Expects a payload like {"data":[{"errors":{"photo":{"unhandled":true,"code":"X"}}}]}, which
     * gives ("photo", that error object). Entries that are not objects, or that lack errors, are
     * skipped. The first flagged error the key iterator yields wins.
     */
    private Pair findUnhandledValidationError(JSONObject payload) {
        JSONArray array = payload.optJSONArray("data");
        if (array == null) {
            return null;
        }

        for (int i = 0; i < array.length(); ++i) {
            JSONObject validation = array.optJSONObject(i);
            if (validation == null) {
                continue;
            }

            JSONObject errors = validation.optJSONObject("errors");
            if (errors == null) {
                continue;
            }

            Iterator<String> it = errors.keys();
            while (it.hasNext()) {
                String name = it.next();
                JSONObject error = errors.optJSONObject(name);
                if (error == null) {
                    continue;
                }

                // optBoolean gives false when the flag is missing, so only errors explicitly
                // marked unhandled are returned.
                if (error.optBoolean("unhandled")) {
                    return new Pair(name, error);
                }
            }
        }

        return null;
    }

    private void handleCoordinatesRequiredValidationError() {
        mView.dialogs().showGeolocationRequestDialog();
    }

    private void handleCommonValidationError(String name, JSONObject error) {
        // optString yields an empty string when there is no message, and the dialog is shown
        // anyway.
        String message = error.optString("message");

        mView.dialogs().showFieldValidationFailedDialog(name, message);
    }

    @Override
    public void onSubmitFromHistoryButtonClick() {
        add(mModel
                .checkSubmitPossibility()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(possibility -> {
                            // POSSIBLE submits normally, ONLY_FORCED asks before a forced submit,
                            // and IMPOSSIBLE only reports no connection.
                            switch (possibility) {
                                case POSSIBLE:
                                    requestSubmitFromHistory(false);
                                    break;
                                case ONLY_FORCED:
                                    mView.dialogs().showForceSubmitFromHistoryDialog(
                                            () -> requestSubmitFromHistory(true),
                                            Functions.EMPTY_RUNNABLE);
                                    break;
                                case IMPOSSIBLE:
                                    mView.toasts().showErrorNoConnection();
                                    break;
                            }
                        },
                        e -> {
                            errorHandlers.handle(e, TaskWorkspaceError.ON_SUBMIT_POSSIBILITY_CHECK_ERROR);
                        }));
    }

    private void requestSubmitFromHistory(boolean forceSubmit) {
        // On success a toast is shown and the workspace is left. Errors are wrapped with the
        // history-submit code and passed to a submit-fail listener whose continuation is finish.
        add(mModel
                .requestSubmitFromHistory(forceSubmit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .subscribe(assignment -> {
                            mView.toasts().showTaskSubmittedFromHistory();
                            finish();
                        },
                        e -> new OnSubmitFailListener(mView, this, this::finish, false)
                                .accept(TaskWorkspaceError.ON_SUBMIT_FROM_HISTORY_ERROR.wrap(e))));
    }

    @Override
    public UniversalWebViewClient.UniversalResponse interceptRequest(UniversalWebViewClient.UniversalRequest request) {
        // Web view requests are answered entirely by the model.
        return mModel.interceptRequest(request);
    }

    @Override
    public LifecycleHandler lifecycleHandler() {
        return mModel.lifecycleHandler();
    }

    @Override
    public HintController createHintCallbacks() {
        return mModel.createHintCallbacks();
    }

    @Override
    public DialogHintController createDialogHintCallbacks() {
        return mModel.createDialogHintCallbacks();
    }

    @Override
    public void awaitMapObjectsSyncAndExit(Runnable startNextAssignment) {
        // The Single is turned into a Maybe that swallows errors, so the next assignment starts
        // only when the view reports true; false or a failed sync does nothing.
        add(mView
                .awaitMapObjectsSyncAndExit()
                .toMaybe()
                .onErrorComplete()
                .subscribe(
                        awaited -> {
                            if (awaited) {
                                startNextAssignment.run();
                            }
                        }));
    }

    private void startSuggestedTask(
            final MapTaskSuggestion suggestion,
            final ExceptionCode errorCode,
            final CompletableObserver completionObserver) {
        // A suggestion from the pool already running counts as a map action: its assignment is
        // shown in place. Otherwise a new task screen opens.
        final boolean dueToMapAction = mModel.isPoolTheSameAsCurrent(suggestion.getTaskSuitePoolId());
        add(mModel
                .nextAssignment(dueToMapAction, suggestion.getTaskSuitePoolId(), suggestion.getTaskSuiteId())
                .onErrorResumeNext(FlowStep.TW_START_SUGGESTED_TASK.wrapSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .compose(with(completionObserver))
                .subscribe(assignment -> {
                            if (dueToMapAction) {
                                onNewAssignmentStarted(assignment);
                            } else {
                                mView.openTaskScreen();
                            }
                        },
                        startSuggestedTaskOnErrorConsumer(suggestion, errorCode, completionObserver != null)));
    }

    // Forwards success or error of the single to the given observer, when there is one
    private <T> SingleTransformer<T, T> with(@Nullable CompletableObserver completionObserver) {
        // Without an observer the chain passes through unchanged.
        if (completionObserver == null) {
            return t -> t;
        }

        return t -> t
                .doOnSuccess(t1 -> completionObserver.onComplete())
                .doOnError(completionObserver::onError);
    }

    /**
     * Every subscription in this class goes through here, except two that add to subscriptions
     * directly, so clearing it in onViewDestroyed cancels all of them.
     */
    private void add(final Disposable subscription) {
        subscriptions.add(subscription);
    }

    @NonNull
    private Consumer<Throwable> compositeOnErrorConsumer(
            final ExceptionCode errorCode,
            final FlowStep specificCodeLinear,
            final Consumer specificConsumerLinear,
            final FlowStep specificCodeNext,
            final Consumer specificConsumerNext) {
        // DalvetoAppException.handle gets the code extractor, a map of step-specific consumers,
        // and a fallback that passes the code to the standard handlers together with the caller's
        // error code.
        return e -> DalvetoAppException.handle(e,
                error -> error.getExceptionCode(),
                createMap(
                        specificCodeLinear, specificConsumerLinear,
                        specificCodeNext, specificConsumerNext,
                        null, null),
                code -> errorHandlers.handle(code, errorCode));
    }

    @NonNull
    private Consumer<Throwable> compositeOnErrorConsumer(final ExceptionCode errorCode,
                                                       final FlowStep specificCodeLinear,
                                                       final Consumer specificConsumerLinear,
                                                       final FlowStep specificCodeNext,
                                                       final Consumer specificConsumerNext,
                                                       final BusinessLayerError specificCodeGdpr,
                                                       final Consumer specificConsumerGdpr) {
        // Same as the five-argument form, plus an entry for a business-layer code such as
        // GDPR_NOT_ACCEPTED.
        return e -> DalvetoAppException.handle(e,
                error -> error.getExceptionCode(),
                createMap(
                        specificCodeLinear, specificConsumerLinear,
                        specificCodeNext, specificConsumerNext,
                        specificCodeGdpr, specificConsumerGdpr),
                code -> errorHandlers.handle(code, errorCode));
    }

    @NonNull
    private Map<ExceptionCode, Consumer<DalvetoAppException>> createMap(ExceptionCode specificCodeLinear,
                                                 Consumer specificConsumerLinear,
                                                 ExceptionCode specificCodeNext,
                                                 Consumer specificConsumerNext,
                                                 @Nullable ExceptionCode specificCodeGdpr,
                                                 @Nullable Consumer specificConsumerGdpr) {
        // Keys are exception codes; if two keys were equal, the later put would replace the
        // earlier consumer.
        Map<ExceptionCode, Consumer<DalvetoAppException>> map = new HashMap<>();
        map.put(specificCodeLinear, specificConsumerLinear);
        map.put(specificCodeNext, specificConsumerNext);
        // The third entry is added only when both its code and its consumer are non-null, so the
        // five-argument form passes nulls to leave it out.
        if (specificCodeGdpr != null && specificConsumerGdpr != null)
            map.put(specificCodeGdpr, specificConsumerGdpr);
        return map;
    }

    @NonNull
    private Consumer<Throwable> realBackActionOnErrorConsumer(
            ExceptionCode errorCode) {
        return e -> {
            // The real back action runs first, so the user leaves even though the step failed; the
            // report follows.
            mView.callRealBackAction();
            ErrorReporter.report(errorCode.wrap(e));
        };
    }

    @NonNull
    private Consumer<Throwable> rateProjectOnErrorConsumer(
            ExceptionCode errorCode) {
        return e -> {
            // Leaves the workspace, then reports the error wrapped twice: the caller's code inside
            // UNKNOWN_AT_RATE_PROJECT.
            finish();
            ErrorReporter.report(TaskWorkspaceError.UNKNOWN_AT_RATE_PROJECT.wrap(errorCode.wrap(e)));
        };
    }

    @NonNull
    private Consumer<Throwable> finishAndRateOnErrorConsumer(
            ExceptionCode errorCode) {
        // A failed finish goes to OnFinishFailListener with finish as its continuation. A failed
        // rating load leaves the workspace and is reported.
        return compositeOnErrorConsumer(
                errorCode,
                FlowStep.TW_FINISH, new OnFinishFailListener(mView, this,
                        this::finish),
                FlowStep.TW_RATE_PROJECT, rateProjectOnErrorConsumer(errorCode));
    }

    @NonNull
    private Consumer<Throwable> nextAssignmentOnErrorConsumer(final ExceptionCode errorCode,
                                                            final boolean showRateDialog,
                                                            final boolean dueToMapAction) {
        // Only TW_NEXT_ASSIGNMENT gets a dedicated listener; every other code goes to the standard
        // handlers.
        return e -> DalvetoAppException.handle(e,
                error -> error.getExceptionCode(),
                CollectionUtils.enumMapOf(FlowStep.class,
                        FlowStep.TW_NEXT_ASSIGNMENT, new NextAssignmentFailListener(mView, this,
                                errorHandlers, showRateDialog, dueToMapAction)),
                code -> errorHandlers.handle(code, errorCode));
    }

    @NonNull
    private Consumer<Throwable> skipAndNextOnErrorConsumer(
            ExceptionCode errorCode) {
        // A failed skip is handed to OnSkipFailListener, which can move to the next assignment
        // under the conflict code. A failed next-assignment fetch uses a listener with both flags
        // false.
        return compositeOnErrorConsumer(
                errorCode,
                FlowStep.TW_SKIP, new OnSkipFailListener(mView, this,
                        () -> switchToNextAssignment(TaskWorkspaceError.SKIP_AND_NEXT_AFTER_CONFLICT, false),
                        TaskWorkspaceError.UNKNOWN_AT_SKIP),
                FlowStep.TW_NEXT_ASSIGNMENT, new NextAssignmentFailListener(mView, this,
                        errorHandlers, false, false));
    }

    @NonNull
    private Consumer<Throwable> submitAndNextOnErrorConsumer(
            ExceptionCode errorCode) {
        // A failed submit can continue to the next assignment with dueToMapAction true. A missing
        // GDPR acceptance only highlights the checkbox and keeps the user on the task.
        return compositeOnErrorConsumer(
                errorCode,
                FlowStep.TW_SUBMIT, new OnSubmitFailListener(mView, this,
                        () -> switchToNextAssignment(TaskWorkspaceError.SUBMIT_AND_NEXT_AFTER_CONFLICT, true),
                        true),
                FlowStep.TW_NEXT_ASSIGNMENT, new NextAssignmentFailListener(mView, this,
                        errorHandlers, false, true),
                BusinessLayerError.GDPR_NOT_ACCEPTED, __ -> handleGDPRNotAccepted());
    }

    @NonNull
    private Consumer<Throwable> submitAndRateOnErrorConsumer(
            ExceptionCode errorCode) {
        // Same as submit-and-next, except the submit-fail continuation leaves the workspace and
        // rating failures replace next-assignment failures.
        return compositeOnErrorConsumer(
                errorCode,
                FlowStep.TW_SUBMIT, new OnSubmitFailListener(mView, this,
                        this::finish, false),
                FlowStep.TW_RATE_PROJECT, rateProjectOnErrorConsumer(errorCode),
                BusinessLayerError.GDPR_NOT_ACCEPTED, __ -> handleGDPRNotAccepted());
    }

    /**
     * Deferred: starting the next pool happens once for each subscription, and completion mirrors
     * its success or failure.
     */
    public Completable onTrainingPoolExhaustedStartCompletable(
            ExceptionCode errorCode,
            long poolId) {
        final CompletableSubject completion = CompletableSubject.create();
        return completion.doOnSubscribe(d -> onTrainingPoolExhaustedStart(errorCode, poolId, completion));
    }

    private void onTrainingPoolExhaustedStart(final ExceptionCode errorCode,
                                              final long poolId,
                                              final CompletableObserver completionObserver) {
        // Same pool as the current one counts as a map action. The next assignment is requested by
        // pool id alone, with no task suite.
        final boolean dueToMap = mModel.isPoolTheSameAsCurrent(poolId);
        add(mModel
                .nextAssignment(dueToMap, poolId, null)
                .onErrorResumeNext(FlowStep.TW_START_NEXT_POOL.wrapSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.disableTaskUI())
                .doFinally(mView::enableTaskUI)
                .compose(with(completionObserver))
                .subscribe(__ -> mView.openTaskScreen(),
                        poolAssignmentStartOnErrorConsumer(errorCode, poolId, completionObserver != null)));
    }

    @NonNull
    private Consumer<Throwable> poolAssignmentStartOnErrorConsumer(final ExceptionCode errorCode,
                                                                 long poolId,
                                                                 final boolean dueToMapAction) {
        return (e) -> DalvetoAppException.handle(e,
                error -> error.getExceptionCode(),
                CollectionUtils.enumMapOf(FlowStep.class,
                        FlowStep.TW_START_NEXT_POOL,
                        new OnPoolAssignmentStartFailListener(mView, errorHandlers, this, poolId, dueToMapAction)),
                code -> errorHandlers.handle(code, errorCode));
    }

    @NonNull
    private Consumer<Throwable> startSuggestedTaskOnErrorConsumer(final MapTaskSuggestion suggestion,
                                                                final ExceptionCode errorCode,
                                                                final boolean dueToMapAction) {
        // A single-entry map: only TW_START_SUGGESTED_TASK gets the dedicated listener.
        return (e) -> DalvetoAppException.handle(e,
                error -> error.getExceptionCode(),
                Collections.singletonMap(
                        FlowStep.TW_START_SUGGESTED_TASK,
                        new OnStartSuggestedTaskFailListener(mView, this, errorHandlers,
                                suggestion, dueToMapAction)),
                code -> errorHandlers.handle(code, errorCode));
    }

    @NonNull
    private Maybe<AssignmentData> submitAndNext(final JSONObject payload) {
        // Teardown happens only after a successful submit. A wifi-only error is turned into a fake
        // action when resolveWifiOnlyErrorButConnected allows it, so the flow still moves to the
        // next assignment. Remaining submit errors are tagged TW_SUBMIT, and fetch errors
        // TW_NEXT_ASSIGNMENT.
        return mModel
                .submit(payload)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(r -> mView.tearDownStartedAssignment())
                .onErrorResumeNext((Throwable e) -> resolveWifiOnlyErrorButConnected(e).toMaybe())
                .onErrorResumeNext(FlowStep.TW_SUBMIT.wrapMaybe())
                .flatMapSingleElement(r -> mModel.nextAssignment())
                .onErrorResumeNext(FlowStep.TW_NEXT_ASSIGNMENT.wrapMaybe());
    }

    private Single<AssignmentData> skipAndNext(final JSONObject payload) {
        // Same shape as submitAndNext, but as a Single with skip tags, so an empty result is not
        // possible here.
        return mModel
                .skip(payload)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(result -> mView.tearDownStartedAssignment())
                .onErrorResumeNext(this::resolveWifiOnlyErrorButConnected)
                .onErrorResumeNext(FlowStep.TW_SKIP.wrapSingle())
                .flatMap(result -> mModel.nextAssignment())
                .onErrorResumeNext(FlowStep.TW_NEXT_ASSIGNMENT.wrapSingle());
    }

    private void onTimeoutNextAssignment() {
        switchToNextAssignment(TaskWorkspaceError.NEXT_ASSIGNMENT_TIMEOUT, false);
    }

    private Maybe<ProjectRateData> submitAndRate(final JSONObject payload) {
        // Unlike submitAndNext, a wifi-only error is not resolved here; it fails the submit step.
        return mModel
                .submit(payload)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(r -> mView.tearDownStartedAssignment())
                .onErrorResumeNext(FlowStep.TW_SUBMIT.wrapMaybe())
                .flatMapSingleElement(r -> mModel.requestRateProject())
                .onErrorResumeNext(FlowStep.TW_RATE_PROJECT.wrapMaybe());
    }

    /**
     * A wifi-only error becomes a fake action only when the current assignment has a non-null
     * quota-left value. In that case pending work is queued and the wifi-only message is shown
     * first. Every other case, and every non-wifi error, re-emits the original throwable.
     */
    private Single<AssignmentExecutionAction> resolveWifiOnlyErrorButConnected(final Throwable throwable) {
        if (isWifiOnlyError(throwable)) {
            return mModel.requestCurrentAssinment()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(assignment -> {
                        if (assignment.getProjectAssignmentsQuotaLeft() != null) {
                            onPendingTaskSubmitErrorNoConnection();
                            return requestTaskSubmitWifiOnlyMessage()
                                    .toSingle(AssignmentExecutionAction::fake);
                        } else {
                            return Single.error(throwable);
                        }
                    });
        } else {
            return Single.error(throwable);
        }
    }

    private boolean isWifiOnlyError(final Throwable throwable) {
        // Compares the code extracted from the throwable with the wifi-only error category by
        // identity.
        return DalvetoAppException.extractCode(throwable) == ErrorCategory.WIFI_ONLY_ERROR;
    }

    private void handleTimerUpdate(final boolean show) {
        if (show) {
            mView.hints().showTimer();
        } else {
            mView.hints().hideTimer();
        }
    }

    private void handleChangedRewardUpdate(final RewardHintUpdateInfo changedRewardHintUpdate) {
        final RewardChangeReason reason = changedRewardHintUpdate.getRewardChangeReason();
        // The hint is shown only when the model asks for it and a reason is present; otherwise it
        // is hidden.
        final boolean showChangedRewardHint = changedRewardHintUpdate.shouldShowHint() && reason != null;

        if (showChangedRewardHint) {
            showChangedRewardHint(reason);
        } else {
            mView.hints().hideChangedReward();
        }
    }

    private void showChangedRewardHint(@NonNull final RewardChangeReason reason) {
        mView.hints().showChangedReward(resolveChangeType(reason));
    }

    private void handleGDPRNotAccepted() {
        mView.highlightGDPRCheckbox(true);
    }

    private RewardChangeType resolveChangeType(@NonNull RewardChangeReason reason) {
        // Both partial-assignment reasons count as reduced; any other reason is shown as a general
        // change.
        switch (reason) {
            case PARTIAL_ASSIGNMENT:
            case PARTIAL_LAST_ASSIGNMENT:
                return RewardChangeType.REWARD_REDUCED;
            default:
                return RewardChangeType.REWARD_CHANGED;
        }
    }

    private void showRequesterComplaintDialog(final DialogSource source, final Runnable completed) {
        // Does nothing when no assignment has been recorded. Building the project parameters runs
        // on the io scheduler, and the dialog opens on the main thread.
        if (currentAssignment != null) {
            add(Single.fromCallable(() -> TaskTracker.getInstance().buildProjectInfoParams(
                    currentAssignment.getTaskSuitePool(),
                    currentAssignment.getAssignment()
            ))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            p -> mView.dialogs().shownRequesterComplaintDialog(p, source, completed)
                    ));
        }
    }

    @SuppressLint("CheckResult")
    private void saveDialogShown() {
        // Read once into a local; the save is skipped when no assignment is known.
        final AssignmentData assignment = this.currentAssignment;
        if (assignment != null) {
            requesterComplaintsInteractor.saveDialogShown(assignment.getTaskSuitePool().getProjectId())
                    .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    private void showCompletionDialog(final SessionIncome sessionIncome,
                                      final RegularTaskSuggestion suggestion) {
        // The pool id is read from the model when the dialog opens.
        final long finishedPoolId = mModel.getCurrentPoolId();
        mView.dialogs().showCompletionDialog(finishedPoolId, sessionIncome, suggestion);
    }

    private void onRatingGatherDialogResult(final Runnable finishCompletion, final Double rating) {
        // Added directly to subscriptions. Whether the feedback dialog shows is decided from the
        // rating; it takes finishCompletion, so the flow continues after it. On error the failure
        // is handled and finishCompletion still runs, so the flow never stops at this step.
        subscriptions.add(mModel
                .checkFeedbackConditions(rating)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        showFeedbackDialog -> {
                            if (showFeedbackDialog) {
                                mView.showFeedbackDialog(finishCompletion);
                            } else {
                                finishCompletion.run();
                            }
                        },
                        e -> {
                            errorHandlers.handle(e, InteractorError.RATING_FEEDBACK_CONDITIONS_PROCESS_ERROR);
                            finishCompletion.run();
                        }));
    }

    @NonNull
    private Consumer<ProjectRateData> showRatingDialogIfNeedConsumer(final CallPlace callPlace,
                                                                   final Runnable finishCompletion,
                                                                   @Nullable final DialogSource source) {
        return data -> {
            // Manual call places always show the rating dialog; otherwise it appears only if the
            // data suggests rating. Without it, a non-null source shows the complaint dialog, with
            // finishCompletion as its completion, and marks it shown. For example, suggestToRate
            // false, a non-manual place and BACK_BUTTON give the complaint dialog; a null source
            // runs finishCompletion at once.
            if (callPlace.isManualAction() || data.isSuggestToRate()) {
                mView.dialogs().showRatingDialog(data, callPlace,
                        rating -> onRatingGatherDialogResult(finishCompletion, rating));
            } else {
                if (source != null) {
                    showRequesterComplaintDialog(source, finishCompletion);
                    saveDialogShown();
                } else {
                    finishCompletion.run();
                }
            }
        };
    }
}
