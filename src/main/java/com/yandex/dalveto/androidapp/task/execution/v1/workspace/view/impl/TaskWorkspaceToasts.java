/*
 * Turns workspace events into user-facing messages on the given activity, one method per event.
 * Most methods show a fixed string resource through DalvetoToast, choosing long or short duration.
 * showTaskDoesNotExists uses the error-style toast instead. showQuotaExhausted hands off to
 * ExhaustedQuotaEvent instead of showing a toast here. showErrorUnknown builds its text at call
 * time from the exception's trace code and the version checker. showTaskPostponeSuccess formats a
 * count into its string.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl;

import android.app.Activity;
import android.widget.Toast;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.errors.ErrorMessagesUtil;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.Toasts;
import com.yandex.dalveto.androidapp.tasks.ExhaustedQuotaEvent;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import com.yandex.dalveto.androidapp.utils.Optional;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

public class TaskWorkspaceToasts implements Toasts {

    private final Activity mActivity;
    private final SupportedVersionChecker mVersionChecker;

    /**
     * Both references are kept for the object's lifetime. Every toast uses the activity as its
     * context, and only showErrorUnknown uses the version checker.
     */
    public TaskWorkspaceToasts(final Activity activity, SupportedVersionChecker versionChecker) {
        mActivity = activity;
        mVersionChecker = versionChecker;
    }

    /**
     * Fixed-message methods like this one take no input and differ only in string resource and
     * duration.
     */
    @Override
    public void showAccessDenied() {
        DalvetoToast.show(mActivity, R.string.error_access_denied_for_action, Toast.LENGTH_LONG);
    }

    @Override
    public void showBookmarkAdded() {
        DalvetoToast.showShort(mActivity, R.string.bookmark_added_message);

    }

    @Override
    public void showCopyIdSucceed() {
        DalvetoToast.showShort(mActivity, R.string.assignment_id_copied_to_clipboard);
    }

    @Override
    public void showErrorAttachmentInvalid() {
        DalvetoToast.show(mActivity, R.string.error_attachment_invalid, Toast.LENGTH_LONG);
    }

    @Override
    public void showErrorNoConnection() {
        DalvetoToast.show(mActivity, R.string.error_no_connection, Toast.LENGTH_LONG);
    }

    @Override
    public void showErrorTasksExhausted() {
        DalvetoToast.showShort(mActivity, R.string.task_create_error_EXHAUSTED);
    }

    /**
     * A null errorEvent yields a null raw error, which is passed on to ErrorMessagesUtil
     * unchanged.
     */
    @Override
    public void showErrorUnknown(DalvetoAppException errorEvent) {
        // The raw error text is the event's trace code.
        String rawError = Optional.ofNullable(errorEvent).map(DalvetoAppException::traceCode).orNull();
        // Checked on every call, so the message reflects the version checker's current answer
        // rather than one cached at construction.
        boolean hasNewerAppVersion = mVersionChecker.hasNewMaxVersion();
        String error = ErrorMessagesUtil.getUnknownErrorMessage(mActivity, rawError, hasNewerAppVersion);
        DalvetoToast.showText(mActivity, error, Toast.LENGTH_LONG);
    }

    @Override
    public void showErrorValidationFailed() {
        DalvetoToast.show(mActivity, R.string.error_task_validation, Toast.LENGTH_LONG);
    }

    @Override
    public void showQuotaExhausted(AssignmentsCount assignmentsCount) {
        // The quota message and any tracking are left entirely to ExhaustedQuotaEvent, with the
        // activity and counts passed through.
        ExhaustedQuotaEvent.trackWithMessage(mActivity, assignmentsCount);
    }

    @Override
    public void showTaskDoesNotExists() {
        // Shown through showError, not show, unlike the other long messages.
        DalvetoToast.showError(mActivity, R.string.task_does_not_exists_error, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskExpired() {
        DalvetoToast.show(mActivity, R.string.task_timeout, Toast.LENGTH_LONG);
    }

    /**
     * The shown number is one less than reservedCount, so a reservedCount of 3 formats the string
     * with 2. reservedCount must be non-null because it is unboxed for the subtraction.
     */
    @Override
    public void showTaskPostponeSuccess(final Integer reservedCount) {
        DalvetoToast.showShortText(mActivity, mActivity.getString(R.string.task_postpone_success, reservedCount - 1));
    }

    @Override
    public void showTaskSkipOffline() {
        DalvetoToast.show(mActivity, R.string.task_skip_offline, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusApproved() {
        DalvetoToast.show(mActivity, R.string.task_status_approved, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusExpired() {
        DalvetoToast.show(mActivity, R.string.task_status_expired, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusFinished() {
        DalvetoToast.show(mActivity, R.string.task_status_finished, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusRejected() {
        DalvetoToast.show(mActivity, R.string.task_status_rejected, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusSkipped() {
        DalvetoToast.show(mActivity, R.string.task_status_finished, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusSubmitted() {
        DalvetoToast.show(mActivity, R.string.task_status_submitted, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskSubmitOffline() {
        DalvetoToast.show(mActivity, R.string.task_submit_offline, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskSubmitWifiOnly() {
        DalvetoToast.show(mActivity, R.string.task_submit_wifi_only, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskSubmittedFromHistory() {
        DalvetoToast.showShort(mActivity, R.string.task_submitted_from_history);
    }

    /**
     * Short-duration message, like the other reserve and create error methods above.
     */
    @Override
    public void showTooManyActiveAssignments() {
        DalvetoToast.showShort(mActivity, R.string.task_reserve_error_TOO_MANY);
    }

}
