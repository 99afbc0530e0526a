/*
 * Declares the short messages shown over the task workspace, one method per message; only
 * showErrorUnknown, showQuotaExhausted and showTaskPostponeSuccess take an argument, and the rest
 * show a fixed message.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import com.yandex.dalveto.androidapp.task.AssignmentsCount;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

public interface Toasts {

    void showAccessDenied();

    /**
     * Offline submit and offline skip each have their own toast; the wifi-only submit case is
     * showTaskSubmitWifiOnly further down.
     */
    void showTaskSubmitOffline();

    void showTaskSkipOffline();

    /**
     * The only error toast given the failing event; the other showError methods take nothing.
     */
    void showErrorUnknown(DalvetoAppException event);

    void showErrorValidationFailed();

    /**
     * Takes the assignments count object, not a plain error event.
     */
    void showQuotaExhausted(AssignmentsCount error);

    void showErrorTasksExhausted();

    void showErrorNoConnection();

    void showTaskSubmittedFromHistory();

    void showErrorAttachmentInvalid();

    void showBookmarkAdded();

    void showTaskStatusExpired();

    void showTaskStatusSubmitted();

    void showTaskStatusApproved();

    void showTaskStatusRejected();

    void showTaskExpired();

    void showTaskStatusSkipped();

    void showTaskStatusFinished();

    void showCopyIdSucceed();

    void showTooManyActiveAssignments();

    void showTaskSubmitWifiOnly();

    /**
     * hours is a boxed Integer, so implementations must handle a null value.
     */
    void showTaskPostponeSuccess(Integer hours);

    void showTaskDoesNotExists();
}
