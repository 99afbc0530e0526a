/*
 * Handles a failure to start a suggested map task by choosing a UI reaction for each error
 * category. accept posts the work through ThreadUtils.runInUi, and doAccept then calls
 * StandardErrorHandlers.handleWithOverride with mapErrorCategory, the fallback handleUnknownError
 * and UNKNOWN_AT_START_SUGGESTED_TASK. Each mapped reaction shows a toast or a standard error and
 * finishes the presenter, except CAPTCHA_REQUIRED, which opens a captcha dialog that can restart
 * the same suggestion. Compared with the pool-start listener, it adds ACCESS_DENIED and gives
 * DOES_NOT_EXIST its own toast instead of treating it as exhaustion.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors;

import io.reactivex.functions.Consumer;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;

public class OnStartSuggestedTaskFailListener implements Consumer<DalvetoAppException> {
    private final TaskWorkspaceView view;
    private final TaskWorkspacePresenter presenter;
    private final StandardErrorHandlers errorHandlers;
    /**
     * Suggestion to retry after a captcha; only startSuggestedTaskAfterCaptcha reads it.
     */
    private final MapTaskSuggestion suggestion;
    /**
     * True when this attempt already came from a captcha retry, which suppresses a second captcha
     * dialog.
     */
    private final boolean captchaAlreadyConsumed;

    public OnStartSuggestedTaskFailListener(TaskWorkspaceView view,
                                            TaskWorkspacePresenter presenter,
                                            StandardErrorHandlers errorHandlers,
                                            MapTaskSuggestion suggestion,
                                            boolean captchaAlreadyConsumed) {
        this.view = view;
        this.presenter = presenter;
        this.errorHandlers = errorHandlers;
        this.suggestion = suggestion;
        this.captchaAlreadyConsumed = captchaAlreadyConsumed;
    }

    @Override
    public void accept(final DalvetoAppException errorEvent) {
        // The handlers below touch the view, so the whole dispatch is handed to runInUi instead of
        // running directly on the calling thread.
        ThreadUtils.runInUi(() -> doAccept(errorEvent));
    }

    private void doAccept(final DalvetoAppException errorEvent) {
        errorHandlers.handleWithOverride(errorEvent,
                this::mapErrorCategory,
                this::handleUnknownError,
                TaskWorkspaceError.UNKNOWN_AT_START_SUGGESTED_TASK);
    }

    /**
     * Null for any category not listed here means this class supplies no override for it.
     */
    private Consumer<DalvetoAppException> mapErrorCategory(final ErrorCategory errorCategory) {
        switch (errorCategory) {
            case NO_CONNECTION:
            case NO_SERVER_CONNECTION:
            case NO_SECURITY_CONNECTION:
                return getNoConnectionErrorConsumer();
            case TOO_MANY_ACTIVE_ASSIGNMENTS:
                return getTooManyActiveAssignmentsErrorConsumer();
            case ACCESS_DENIED:
                return getAccessDeniedErrorConsumer();
            case ALL_ASSIGNMENTS_EXHAUSTED:
            case POOL_ASSIGNMENTS_EXHAUSTED:
            case NO_NEXT_ASSIGNMENT_FOR_MAP_POOL:
                return getTasksExhaustedErrorConsumer();
            case DOES_NOT_EXIST:
                return getDoesNotExistsErrorConsumer();
            case CAPTCHA_REQUIRED:
                return getCaptchaRequiredErrorConsumer();
            default:
                return null;
        }
    }

    private void handleUnknownError(final DalvetoAppException errorEvent) {
        view.toasts().showErrorUnknown(errorEvent);
        presenter.finish();
    }

    @NotNull
    private Consumer<DalvetoAppException> getAccessDeniedErrorConsumer() {
        return errorEvent -> handleAccessDenied();
    }

    private void handleAccessDenied() {
        view.toasts().showAccessDenied();
        presenter.finish();
    }

    /**
     * The retry carries its own error code, START_SUGGESTED_TASK_AFTER_CAPTCHA_ERROR, so a failure
     * of the retry is coded differently from the first attempt.
     */
    private Completable startSuggestedTaskAfterCaptcha() {
        return presenter.startSuggestedTaskCompletable(
                suggestion,
                TaskWorkspaceError.START_SUGGESTED_TASK_AFTER_CAPTCHA_ERROR);
    }

    @NotNull
    private Consumer<DalvetoAppException> getCaptchaRequiredErrorConsumer() {
        return this::handleCaptchaRequired;
    }

    /**
     * With the flag set the event is dropped: no dialog, no toast, and the presenter stays open.
     */
    private void handleCaptchaRequired(final DalvetoAppException errorEvent) {
        if (!captchaAlreadyConsumed) {
            // Passing a method reference means the restart Completable is only built if the dialog
            // calls it.
            view.dialogs().showCaptchaDialog(errorEvent, this::startSuggestedTaskAfterCaptcha);
        }
    }

    @NotNull
    private Consumer<DalvetoAppException> getDoesNotExistsErrorConsumer() {
        return errorEvent -> handleDoesNotExist();
    }

    /**
     * A missing task gets its own toast here, not the tasks-exhausted one used for the exhaustion
     * categories.
     */
    private void handleDoesNotExist() {
        view.toasts().showTaskDoesNotExists();
        presenter.finish();
    }

    @NotNull
    private Consumer<DalvetoAppException> getNoConnectionErrorConsumer() {
        return errorEvent -> handleNoConnection(errorEvent);
    }

    /**
     * Connection failures go to the standard handler with the suggested-task code, and then the
     * workspace closes.
     */
    private void handleNoConnection(final DalvetoAppException errorEvent) {
        errorHandlers.handle(errorEvent, TaskWorkspaceError.UNKNOWN_AT_START_SUGGESTED_TASK);
        presenter.finish();
    }

    @NotNull
    private Consumer<DalvetoAppException> getTasksExhaustedErrorConsumer() {
        return errorEvent -> handleTasksExhausted();
    }

    private void handleTasksExhausted() {
        view.toasts().showErrorTasksExhausted();
        presenter.finish();
    }

    @NotNull
    private Consumer<DalvetoAppException> getTooManyActiveAssignmentsErrorConsumer() {
        return errorEvent -> handleTooManyActiveAssignments();
    }

    private void handleTooManyActiveAssignments() {
        view.toasts().showTooManyActiveAssignments();
        presenter.finish();
    }
}
