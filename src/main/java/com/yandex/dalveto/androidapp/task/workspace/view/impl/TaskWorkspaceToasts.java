/*
 * Implements the workspace Toasts contract by turning each event into a DalvetoToast over one
 * activity, usually with a string resource. The exceptions are the unknown-error message, which is
 * assembled from the exception's trace code and a version check, the postpone message, which is
 * formatted with the remaining quota, and quota exhaustion, which is handed to
 * ExhaustedQuotaEvent. The methods keep no state between calls.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import android.app.Activity;
import android.widget.Toast;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;
import com.yandex.dalveto.androidapp.errors.ErrorMessagesUtil;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.task.workspace.view.Toasts;
import com.yandex.dalveto.androidapp.tasks.ExhaustedQuotaEvent;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

/**
 * Maps workspace events to toasts over the given activity. Calls without an explicit duration use
 * DalvetoToast's own default.
 */
public class TaskWorkspaceToasts implements Toasts {

    /**
     * Supplies both the toast context and the string lookups, so it must outlive any toast shown
     * from here.
     */
    private final Activity mActivity;
    private final SupportedVersionChecker mVersionChecker;


    public TaskWorkspaceToasts(Activity activity, SupportedVersionChecker versionChecker) {
        mActivity = activity;
        mVersionChecker = versionChecker;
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
    public void showErrorUnknown(DalvetoAppException input) {
        // Pulls out the trace code null-safely, so a null exception yields a null trace code
        // instead of throwing.
        String traceCode = (String) Optional.ofNullable(input).map(DalvetoAppException::traceCode).orNull();
        // Tells ErrorMessagesUtil whether a newer app version exists, which can change the text of
        // the unknown-error message.
        boolean hasNewMaxVersion = mVersionChecker.hasNewMaxVersion();
        String msg = ErrorMessagesUtil.getUnknownErrorMessage(mActivity, traceCode, hasNewMaxVersion);
        DalvetoToast.show(mActivity, msg, Toast.LENGTH_LONG);
    }

    @Override
    public void showErrorValidationFailed() {
        DalvetoToast.show(mActivity, R.string.error_task_validation, Toast.LENGTH_LONG);
    }

    @Override
    public void showErrorTasksExhausted() {
        DalvetoToast.show(mActivity, R.string.task_create_error_EXHAUSTED);
    }

    @Override
    public void showTaskExpired() {
        DalvetoToast.show(mActivity, R.string.task_timeout, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusApproved() {
        DalvetoToast.show(mActivity, R.string.task_status_approved, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusRejected() {
        DalvetoToast.show(mActivity, R.string.task_status_rejected, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusFinished() {
        DalvetoToast.show(mActivity, R.string.task_status_finished, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusSkipped() {
        DalvetoToast.show(mActivity, R.string.task_status_finished, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusExpired() {
        DalvetoToast.show(mActivity, R.string.task_status_expired, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskStatusSubmitted() {
        DalvetoToast.show(mActivity, R.string.task_status_submitted, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskPostponeSuccess(Integer quotaRemaining) {
        // Formats the message with one less than the remaining quota. For example, quotaRemaining
        // 3 is shown as 2. A null Integer throws a NullPointerException on unboxing.
        DalvetoToast.show(mActivity, mActivity.getString(R.string.task_postpone_success, quotaRemaining - 1));
    }

    @Override
    public void showQuotaExhausted(AssignmentsCount assignmentsCount) {
        // Shows no toast here; the activity and counts are passed to
        // ExhaustedQuotaEvent.trackWithMessage.
        ExhaustedQuotaEvent.trackWithMessage(mActivity, assignmentsCount);
    }

    @Override
    public void showTaskSubmitOffline() {
        DalvetoToast.show(mActivity, R.string.task_submit_offline, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskSkipOffline() {
        DalvetoToast.show(mActivity, R.string.task_skip_offline, Toast.LENGTH_LONG);
    }

    @Override
    public void showTaskSubmitWifiOnly() {
        DalvetoToast.show(mActivity, R.string.task_submit_wifi_only, Toast.LENGTH_LONG);
    }

    @Override
    public void showTooManyActiveAssignments() {
        DalvetoToast.show(mActivity, R.string.task_reserve_error_TOO_MANY);
    }

    @Override
    public void showTaskSubmittedFromHistory() {
        DalvetoToast.show(mActivity, R.string.task_submitted_from_history);
    }

    @Override
    public void showBookmarkAdded() {
        DalvetoToast.show(mActivity, R.string.bookmark_added_message);
    }

    @Override
    public void showAccessDenied() {
        DalvetoToast.show(mActivity, R.string.error_access_denied_for_action, Toast.LENGTH_LONG);
    }

    @Override
    public void showCopyIdSucceed() {
        DalvetoToast.show(mActivity, R.string.assignment_id_copied_to_clipboard);
    }
}
