/*
 * Handles a failed task submit by choosing a reaction per ErrorCategory; the whole handling is
 * passed to ThreadUtils.runInUi. Connection-loss and wifi-only errors mark the pending submit on
 * the presenter and request an explanatory message. They then close the workspace whether or not
 * the message request fails. Conflicts go to an OnConflictStateListener, validation failures show
 * a toast and close, and delayed map submits and invalid attachments leave the workspace open.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OnSubmitFailListener implements Consumer<DalvetoAppException> {
    private final TaskWorkspaceView view;
    private final TaskWorkspacePresenter presenter;
    private final OnConflictStateListener onConflictStateListener;
    private final Runnable afterConflictStateResolved;
    private final StandardErrorHandlers errorHandlers;

    public OnSubmitFailListener(
            TaskWorkspaceView view,
            TaskWorkspacePresenter presenter,
            Runnable afterConflictStateResolved) {

        this.view = view;

        this.presenter = presenter;

        this.onConflictStateListener = new OnConflictStateListener(view, presenter);

        this.afterConflictStateResolved = afterConflictStateResolved;

        this.errorHandlers = new StandardErrorHandlers(view.createStandardErrorView());
    }

    @Override
    public void accept(final DalvetoAppException exception) {
        // Everything, including toasts and view.finish, runs inside the lambda handed to
        // ThreadUtils.runInUi, so no handler is invoked until that helper runs it.
        ThreadUtils.runInUi(() -> {
                    errorHandlers.handleWithOverride(exception, errorCode -> {
                                switch (errorCode) {
                                    case NO_CONNECTION:
                                    case NO_SECURITY_CONNECTION:
                                    case NO_SERVER_CONNECTION:
                                        return inException -> {
                                            // The presenter is told about the pending submit
                                            // before the message is requested, so this call
                                            // happens even if the message request later fails.
                                            presenter.onPendingTaskSubmitErrorNoConnection();

                                            // view::finish and the error lambda are the two
                                            // outcomes passed on, so the workspace closes either
                                            // way; on failure the error is first reported under
                                            // SUBMIT_NO_CONNECTION_DIALOG_ERROR.
                                            presenter
                                                    .requestTaskSubmitOfflineMessage()
                                                    .K(AndroidSchedulers.mainThread())
                                                    .c(view::finish, ex -> {
                                                        errorHandlers.handle(ex, TaskWorkspaceError.SUBMIT_NO_CONNECTION_DIALOG_ERROR);
                                                        view.finish();
                                                    });
                                        };
                                    case WIFI_ONLY_ERROR:
                                        return inException -> {
                                            presenter.onPendingTaskSubmitErrorNoConnection();

                                            // Same sequence as the offline case, differing only in
                                            // the requested message and in reporting failures
                                            // under SUBMIT_WIFI_ONLY_DIALOG_ERROR.
                                            presenter
                                                    .requestTaskSubmitWifiOnlyMessage()
                                                    .K(AndroidSchedulers.mainThread())
                                                    .c(view::finish, ex -> {
                                                        errorHandlers.handle(ex, TaskWorkspaceError.SUBMIT_WIFI_ONLY_DIALOG_ERROR);
                                                        view.finish();
                                                    });
                                        };
                                    case CONFLICT_STATE:
                                        return inException -> onConflictStateListener.onConflictState(inException, afterConflictStateResolved);
                                    case TASK_VALIDATION_ERROR:
                                        return inException -> {
                                            view.toasts().showErrorValidationFailed();
                                            view.finish();
                                        };
                                    case MAP_TASK_DELAYED_SUBMIT:
                                        // A delayed map-task submit is left to the presenter; the
                                        // view is not finished here.
                                        return inException -> presenter.onDelayedTaskSubmit();
                                    case ATTACHMENT_INVALID:
                                        // An invalid attachment only shows a toast and keeps the
                                        // workspace open.
                                        return inException -> view.toasts().showErrorAttachmentInvalid();
                                    // Other categories get no override and are handed on with
                                    // UNKNOWN_AT_SUBMIT.
                                    default:
                                        return null;
                                }
                            }, TaskWorkspaceError.UNKNOWN_AT_SUBMIT
                    );
                }
        );
    }
}
