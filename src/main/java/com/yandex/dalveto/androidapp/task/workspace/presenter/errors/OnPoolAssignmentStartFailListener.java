/*
 * Reacts to a failure while starting an assignment in the next pool, choosing a handler per
 * ErrorCategory for StandardErrorHandlers.handleWithOverride. Connection errors are reported under
 * UNKNOWN_AT_START_NEXT_POOL and close the workspace. Every kind of exhaustion, including the
 * map-pool case, shows a tasks-exhausted toast and closes it. A captcha request opens a dialog
 * whose completion retries the start for the same pool. Unlike the next-assignment listener, there
 * is no rating flow here.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter.errors;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.utils.Function;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class OnPoolAssignmentStartFailListener implements Consumer<DalvetoAppException> {
    private final TaskWorkspaceView view;
    private final StandardErrorHandlers errorHandlers;
    private final TaskWorkspacePresenter presenter;
    /**
     * Pool to retry after a solved captcha; it is only read inside the CAPTCHA_REQUIRED handler.
     */
    private final long nextPoolId;
    /**
     * When true, a CAPTCHA_REQUIRED error is swallowed: no dialog is shown and the view is not
     * finished.
     */
    private final boolean captchaAlreadyConsumed;

    public OnPoolAssignmentStartFailListener(TaskWorkspaceView view, StandardErrorHandlers errorHandlers, TaskWorkspacePresenter presenter, long nextPoolId, boolean captchaAlreadyConsumed) {
        this.view = view;
        this.errorHandlers = errorHandlers;
        this.presenter = presenter;
        this.nextPoolId = nextPoolId;
        this.captchaAlreadyConsumed = captchaAlreadyConsumed;
    }

    @Override
    public void accept(final DalvetoAppException e) {
        // Categories not matched here map to null, leaving them without an override; the
        // unknown-error consumer and UNKNOWN_AT_START_NEXT_POOL are passed along with the mapping.
        errorHandlers.handleWithOverride(e, (Function<ErrorCategory, Consumer<? super DalvetoAppException>>) errorCode -> {
                    switch (errorCode) {
                        case NO_CONNECTION:
                        case NO_SERVER_CONNECTION:
                        case NO_SECURITY_CONNECTION:
                            return ex -> {
                                errorHandlers.handle(ex, TaskWorkspaceError.UNKNOWN_AT_START_NEXT_POOL);
                                view.finish();
                            };
                        case DOES_NOT_EXIST:
                        case ALL_ASSIGNMENTS_EXHAUSTED:
                        case POOL_ASSIGNMENTS_EXHAUSTED:
                        case NO_NEXT_ASSIGNMENT_FOR_MAP_POOL:
                            return ex -> {
                                view.toasts().showErrorTasksExhausted();
                                view.finish();
                            };
                        case TOO_MANY_ACTIVE_ASSIGNMENTS:
                            return ex -> {
                                view.toasts().showTooManyActiveAssignments();
                                view.finish();
                            };
                        case CAPTCHA_REQUIRED:
                            return ex -> {
                                if (!captchaAlreadyConsumed) {
                                    // Solving the captcha re-runs the pool start for the stored
                                    // nextPoolId under its own error code,
                                    // POOL_ASSIGNMENT_START_AFTER_CAPTCHA.
                                    view.dialogs().showCaptchaDialog((JSONObject) e.payload(), () -> presenter.onTrainingPoolExhaustedStartCompletable(TaskWorkspaceError.POOL_ASSIGNMENT_START_AFTER_CAPTCHA, nextPoolId));
                                }
                            };
                        default:
                            return null;
                    }
                }, ex -> {
                    view.toasts().showErrorUnknown(ex);
                    view.finish();
                },
                TaskWorkspaceError.UNKNOWN_AT_START_NEXT_POOL
        );
    }
}
