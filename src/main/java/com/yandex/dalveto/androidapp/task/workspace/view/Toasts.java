/*
 * Short messages the task workspace can pop up: confirmations, task status changes, and errors
 * such as no connection, validation failure or exhausted tasks.
 */
package com.yandex.dalveto.androidapp.task.workspace.view;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;

public interface Toasts {

    void showCopyIdSucceed();

    void showBookmarkAdded();

    void showTaskExpired();

    /**
     * The only toast here that takes the exception itself.
     */
    void showErrorUnknown(DalvetoAppException e);

    void showErrorNoConnection();

    void showErrorTasksExhausted();

    void showErrorValidationFailed();

    void showErrorAttachmentInvalid();

    void showTaskSubmitOffline();

    void showTaskSubmitWifiOnly();

    void showTaskSkipOffline();

    void showTaskSubmittedFromHistory();

    void showTooManyActiveAssignments();

    void showTaskStatusSkipped();

    void showTaskStatusApproved();

    void showTaskStatusSubmitted();

    void showTaskStatusRejected();

    void showTaskStatusFinished();

    void showTaskStatusExpired();

    /**
     * Takes the postponement length in minutes.
     */
    void showTaskPostponeSuccess(Integer minutes);

    void showAccessDenied();

    void showQuotaExhausted(AssignmentsCount assignmentsCount);
}
