/*
 * Handles a failed task skip by choosing a reaction for each error category. Unlike the other
 * listeners, it builds its own StandardErrorHandlers from view.createStandardErrorView() and its
 * own OnConflictStateListener. It also passes handleWithOverride no fallback handler, only the
 * error code given at construction. Offline failures show a toast and finish the presenter, while
 * a conflict state is delegated together with the caller's callback.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors;

import io.reactivex.functions.Consumer;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

public class OnSkipFailListener implements Consumer<DalvetoAppException> {
    private final TaskWorkspaceView view;
    private final TaskWorkspacePresenter presenter;
    private final OnConflictStateListener onConflictStateListener;
    /**
     * Passed unchanged to OnConflictStateListener, to run once the conflict is resolved.
     */
    private final Runnable afterConflictStateResolved;
    private final StandardErrorHandlers errorHandlers;
    /**
     * Error code chosen by the caller and handed to handleWithOverride for categories that
     * mapErrorCategory leaves unmapped.
     */
    private TaskWorkspaceError unknownErrorCode;

    public OnSkipFailListener(TaskWorkspaceView view,
                              TaskWorkspacePresenter presenter,
                              Runnable afterConflictStateResolved,
                              TaskWorkspaceError unknownErrorCode) {
        this.view = view;
        this.presenter = presenter;
        this.onConflictStateListener = new OnConflictStateListener(view, presenter);
        this.afterConflictStateResolved = afterConflictStateResolved;
        this.errorHandlers = new StandardErrorHandlers(view.createStandardErrorView());
        this.unknownErrorCode = unknownErrorCode;
    }

    @Override
    public void accept(final DalvetoAppException errorEvent) {
        errorHandlers.handleWithOverride(errorEvent,
                this::mapErrorCategory,
                this.unknownErrorCode);
    }

    /**
     * Only the connection and conflict categories get an override; every other category returns
     * null.
     */
    private Consumer<DalvetoAppException> mapErrorCategory(final ErrorCategory errorCategory) {
        switch (errorCategory) {
            case NO_CONNECTION:
            case NO_SERVER_CONNECTION:
            case NO_SECURITY_CONNECTION:
                return errorEvent -> handleOfflineSkip();
            case CONFLICT_STATE:
                return errorEvent -> handleConflictState(errorEvent);
            default:
                return null;
        }
    }

    private void handleOfflineSkip() {
        view.toasts().showTaskSkipOffline();
        presenter.finish();
    }

    /**
     * Nothing here finishes the presenter; what happens after the conflict is left to
     * OnConflictStateListener and the callback.
     */
    private void handleConflictState(final DalvetoAppException errorEvent) {
        onConflictStateListener.onConflictState(errorEvent, afterConflictStateResolved);
    }
}
