/*
 * Handles a conflict-state error for the current assignment by reading the assignment status out
 * of the error payload. onConflictState takes the "status" string from the JSONObject payload and
 * matches it to an AssignmentExecution.Status. A matched status is passed through
 * handleConflictStatus to showConflictStateByStatus. Terminal statuses notify the presenter and
 * then run the caller's withOverride action. Any other status, or a payload without a usable
 * status, is reported through ErrorReporter, shown as an unknown-error toast and ends the
 * workspace.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

import reporting.ErrorReporter;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.json.JSONObject;

public class OnConflictStateListener {
    private final TaskWorkspaceView view;

    private final TaskWorkspacePresenter presenter;

    public OnConflictStateListener(TaskWorkspaceView view, TaskWorkspacePresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    /**
     * withOverride runs only for the six statuses listed, and only after the presenter has been
     * told about the status.
     */
    private void showConflictStateByStatus(String msg, AssignmentExecution.Status status, Runnable withOverride) {
        switch (status) {
            case APPROVED:
            case SUBMITTED:
            case REJECTED:
            case EXPIRED:
            case FINISHED:
            case SKIPPED:
                presenter.onTerminalConflictStateStatus(status);
                withOverride.run();
                break;
            default:
                // The wrapped exception's message holds both the unmatched status name and the
                // server body, so the report carries both.
                DalvetoAppException errorEvent = TaskWorkspaceError.ON_CONFLICT_STATE_ASSIGNMENT_STATUS_UNKNOWN_ERROR.wrap(
                        new IllegalAssignmentStatusException(msg, status)
                );
                ErrorReporter.report(errorEvent);
                view.toasts().showErrorUnknown(errorEvent);
                presenter.finish();
                break;
        }
    }

    private static String extractStatus(JSONObject jsonObject) {
        // optString returns an empty string when the key is missing, and no enum constant has an
        // empty name, so toStatus then returns null.
        return jsonObject.optString("status");
    }

    /**
     * Exact, case-sensitive match on constant names: "SUBMITTED" maps to SUBMITTED, while
     * "submitted" returns null.
     */
    private static AssignmentExecution.Status toStatus(String status) {
        for (AssignmentExecution.Status value : AssignmentExecution.Status.values()) {
            if (value.name().equals(status)) {
                return value;
            }
        }
        return null;
    }

    public void onConflictState(DalvetoAppException errorEvent,
                                Runnable withOverride) {
        // A null payload, or a status that cannot be matched, takes the second branch, which wraps
        // the original error as ON_CONFLICT_STATE_UNKNOWN_ERROR; withOverride is not run there.
        Optional
                .ofNullable((JSONObject) errorEvent.payload()).map(OnConflictStateListener::extractStatus)
                .map(OnConflictStateListener::toStatus)
                .ifPresentOrElse((status) -> handleConflictStatus(this, errorEvent, withOverride, status),
                        () -> {
                            DalvetoAppException unknownError = TaskWorkspaceError.ON_CONFLICT_STATE_UNKNOWN_ERROR.wrap(errorEvent);
                            ErrorReporter.report(unknownError);

                            view.toasts().showErrorUnknown(unknownError);
                            presenter.finish();
                        });
    }

    public static void handleConflictStatus(OnConflictStateListener onConflictStateListener,
                                            DalvetoAppException errorEvent,
                                            Runnable withOverride,
                                            AssignmentExecution.Status status) {
        // The error body is used only in the message of an unknown-status report; terminal
        // statuses ignore it.
        String msg = errorEvent.getErrorBody();
        onConflictStateListener.showConflictStateByStatus(msg, status, withOverride);
    }

    private static class IllegalAssignmentStatusException extends RuntimeException {
        private IllegalAssignmentStatusException(String msg, AssignmentExecution.Status status) {
            super("Assignment status unknown: " + status + ", msg: " + msg);
        }
    }
}
