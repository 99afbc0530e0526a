/*
 * Handles a failed skip. Offline categories show a skip-offline toast and close the workspace,
 * while CONFLICT_STATE is delegated to an OnConflictStateListener that may run
 * afterConflictStateResolved. Other categories get no override and are passed through with the
 * unknownErrorCode given at construction, which lets OnFinishFailListener reuse this logic.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.workspace.view.TaskWorkspaceView;

import io.reactivex.functions.Consumer;

public class OnSkipFailListener implements Consumer<DalvetoAppException> {
    private final TaskWorkspaceView view;
    private final OnConflictStateListener onConflictStateListener;
    private final Runnable afterConflictStateResolved;
    private final StandardErrorHandlers errorHandlers;
    /**
     * Set once in the constructor; subclasses choose it, for example UNKNOWN_AT_FINISH for finish
     * failures.
     */
    private TaskWorkspaceError unknownErrorCode;

    public OnSkipFailListener(
            TaskWorkspaceView view,
            TaskWorkspacePresenter presenter,
            Runnable afterConflictStateResolved,
            TaskWorkspaceError unknownErrorCode
    ) {

        this.view = view;

        this.onConflictStateListener = new OnConflictStateListener(view, presenter);

        this.afterConflictStateResolved = afterConflictStateResolved;

        // The error handlers are built here from view.createStandardErrorView() instead of being
        // passed in, as the next-assignment listener's are.
        this.errorHandlers = new StandardErrorHandlers(view.createStandardErrorView());

        this.unknownErrorCode = unknownErrorCode;
    }

    @Override
    public void accept(final DalvetoAppException e) {
        errorHandlers.handleWithOverride(e, errorCode -> {
                    switch (errorCode) {
                        case NO_CONNECTION:
                        case NO_SERVER_CONNECTION:
                        case NO_SECURITY_CONNECTION:
                            return ex -> {
                                view.toasts().showTaskSkipOffline();
                                view.finish();
                            };
                        case CONFLICT_STATE:
                            // The conflict listener decides whether the callback runs; for unknown
                            // statuses it finishes the view instead.
                            return ex -> onConflictStateListener.onConflictState(ex, afterConflictStateResolved);
                        default:
                            return null;
                    }
                }, unknownErrorCode
        );
    }
}
