/*
 * Resolves a conflict-state error by reading the assignment status from the error payload. For a
 * listed terminal status, the presenter is notified and then the caller's
 * afterConflictStateResolved callback runs. A missing payload or any other status is wrapped in a
 * TaskWorkspaceError and shown as an unknown-error toast. It then ends the workspace without
 * running the callback.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.task.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.utils.Optional;

import h.g.a.b.b.a;

public class OnConflictStateListener {

    /**
     * Carries the raw error body and the unexpected status into the wrapped error, giving a
     * message of the form "Assignment status unknown: <status>, msg: <body>".
     */
    private static class IllegalAssignmentStatusException extends RuntimeException {
        private IllegalAssignmentStatusException(String errorBody, AssignmentExecution.Status status) {
            super("Assignment status unknown: " + status + ", msg: " + errorBody);
        }
    }

    private final TaskWorkspaceView view;

    private final TaskWorkspacePresenter presenter;

    public OnConflictStateListener(TaskWorkspaceView view, TaskWorkspacePresenter presenter) {
        this.view = view;

        this.presenter = presenter;
    }

    public void onConflictState(final DalvetoAppException e, final Runnable afterConflictStateResolved) {
        // A null payload skips both map steps and lands in the second branch of ifPresentOrElse,
        // which wraps the error as ON_CONFLICT_STATE_UNKNOWN_ERROR.
        Optional.ofNullable(e.payload())
                .map(s -> s.optString("status"))
                .map(AssignmentExecution.Status::valueOfSafe)
                .ifPresentOrElse(
                        s -> showConflictStateByStatus(e.getErrorBody(), s, afterConflictStateResolved),
                        () -> {
                            final DalvetoAppException errorToSend = TaskWorkspaceError.ON_CONFLICT_STATE_UNKNOWN_ERROR.wrap(e);
                            view.toasts().showErrorUnknown(errorToSend);
                            a.e(errorToSend);
                            view.finish();
                        });
    }

    private void showConflictStateByStatus(String errorBody, AssignmentExecution.Status status, Runnable afterConflictStateResolved) {
        // Both groups of terminal statuses get the same treatment: the presenter is told first and
        // the callback runs after it, so the callback never runs before
        // onTerminalConflictStateStatus.
        switch (status) {
            case APPROVED:
            case REJECTED:
                presenter.onTerminalConflictStateStatus(status);
                afterConflictStateResolved.run();
                break;
            case EXPIRED:
            case FINISHED:
            case SKIPPED:
            case SUBMITTED:
                presenter.onTerminalConflictStateStatus(status);
                afterConflictStateResolved.run();
                break;
            // Any status outside the six listed cases ends the workspace and never runs
            // afterConflictStateResolved.
            default: {
                final DalvetoAppException errorToSend =
                        TaskWorkspaceError.ON_CONFLICT_STATE_ASSIGNMENT_STATUS_UNKNOWN_ERROR.wrap(
                                new IllegalAssignmentStatusException(errorBody, status)
                        );
                view.toasts().showErrorUnknown(errorToSend);
                a.e(errorToSend);
                view.finish();
                break;
            }
        }
    }
}
