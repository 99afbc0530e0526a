/*
 * Reacts to a failure when starting an assignment in the next pool by choosing a UI reaction for
 * each error category. accept hands the error to StandardErrorHandlers.handleWithOverride together
 * with mapErrorCategory, the fallback handleUnknownError and a default error code.
 * mapErrorCategory returns a Consumer for the categories it knows and null for the rest. Most
 * reactions show a toast or a standard error and then finish the presenter, while a captcha
 * requirement instead opens a captcha dialog whose completion restarts the same pool.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors;

import io.reactivex.functions.Consumer;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;

public class OnPoolAssignmentStartFailListener implements Consumer<DalvetoAppException> {
    private final TaskWorkspaceView view;
    private final StandardErrorHandlers errorHandlers;
    private final TaskWorkspacePresenter presenter;
    /**
     * Pool to restart once a captcha is solved; only startAfterCaptcha reads it.
     */
    private final long nextPoolId;
    /**
     * Set when this start attempt already followed a captcha, so a second CAPTCHA_REQUIRED opens
     * no new dialog.
     */
    private final boolean captchaAlreadyConsumed;

    public OnPoolAssignmentStartFailListener(TaskWorkspaceView view, StandardErrorHandlers errorHandlers,
                                             TaskWorkspacePresenter presenter, long nextPoolId, boolean captchaAlreadyConsumed) {
        this.view = view;
        this.errorHandlers = errorHandlers;
        this.presenter = presenter;
        this.nextPoolId = nextPoolId;
        this.captchaAlreadyConsumed = captchaAlreadyConsumed;
    }

    @Override
    public void accept(final DalvetoAppException errorEvent) {
        // UNKNOWN_AT_START_NEXT_POOL is the error code passed alongside the fallback
        // handleUnknownError.
        errorHandlers.handleWithOverride(errorEvent,
                this::mapErrorCategory,
                this::handleUnknownError,
                TaskWorkspaceError.UNKNOWN_AT_START_NEXT_POOL);
    }

    /**
     * The three connection categories share one handler, and four categories, DOES_NOT_EXIST among
     * them, share the tasks-exhausted toast; null means this class supplies no override for that
     * category.
     */
    private Consumer<DalvetoAppException> mapErrorCategory(final ErrorCategory errorCategory) {
        switch (errorCategory) {
            case NO_CONNECTION:
            case NO_SERVER_CONNECTION:
            case NO_SECURITY_CONNECTION:
                return getNoConnectionErrorConsumer();
            case TOO_MANY_ACTIVE_ASSIGNMENTS:
                return getTooManyActiveAssignmentsErrorConsumer();
            case ALL_ASSIGNMENTS_EXHAUSTED:
            case POOL_ASSIGNMENTS_EXHAUSTED:
            case NO_NEXT_ASSIGNMENT_FOR_MAP_POOL:
            case DOES_NOT_EXIST:
                return getTasksExhaustedErrorConsumer();
            case CAPTCHA_REQUIRED:
                return getCaptchaRequiredErrorConsumer();
            default:
                return null;
        }
    }

    @NotNull
    private Consumer<DalvetoAppException> getTooManyActiveAssignmentsErrorConsumer() {
        return errorEvent -> handleTooManyActiveAssignments();
    }

    private void handleTooManyActiveAssignments() {
        view.toasts().showTooManyActiveAssignments();
        presenter.finish();
    }

    @NotNull
    private Consumer<DalvetoAppException> getCaptchaRequiredErrorConsumer() {
        return this::handleCaptchaRequired;
    }

    private Completable startAfterCaptcha() {
        return presenter.onTrainingPoolExhaustedStartCompletable(
                TaskWorkspaceError.POOL_ASSIGNMENT_START_AFTER_CAPTCHA, nextPoolId);
    }

    /**
     * When the flag is set the event is dropped entirely: no dialog, no toast, and the presenter
     * is not finished.
     */
    private void handleCaptchaRequired(final DalvetoAppException errorEvent) {
        if (!captchaAlreadyConsumed) {
            // The method reference defers building the restart Completable until the dialog
            // invokes it.
            view.dialogs().showCaptchaDialog(errorEvent, this::startAfterCaptcha);
        }
    }

    @NotNull
    private Consumer<DalvetoAppException> getTasksExhaustedErrorConsumer() {
        return errorEvent -> handleTasksExhausted();
    }

    @NotNull
    private Consumer<DalvetoAppException> getNoConnectionErrorConsumer() {
        return errorEvent -> handleNoConnection(errorEvent);
    }

    /**
     * Connection errors go through the standard handler with the start-next-pool code before the
     * workspace is closed.
     */
    private void handleNoConnection(final DalvetoAppException errorEvent) {
        errorHandlers.handle(errorEvent, TaskWorkspaceError.UNKNOWN_AT_START_NEXT_POOL);
        presenter.finish();
    }

    private void handleTasksExhausted() {
        view.toasts().showErrorTasksExhausted();
        presenter.finish();
    }

    private void handleUnknownError(final DalvetoAppException errorEvent) {
        view.toasts().showErrorUnknown(errorEvent);
        presenter.finish();
    }
}
