/*
 * Shows toasts from any thread and keeps at most one on screen. Each overload ends in
 * showToast(Context, CharSequence, int), which posts to the UI thread, cancels the toast kept in
 * the static field and shows a new one. Resource ids are turned into text on the calling thread.
 * The quota variant also records an analytics event.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.widget.Toast;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;

public class ToastUtils {

    /**
     * Holds the last shown toast so the next call can cancel it; it is read and written only
     * inside the UI-thread runnable.
     */
    private static volatile Toast sToast = null;

    private ToastUtils() {
    }

    public static void showCommonError(Context context) {
        showToast(context, context.getString(R.string.error_unknown));
    }

    /**
     * Fills the quota message with the active and submitting counts, shows it for LENGTH_LONG,
     * then records "exhausted_quota" through TrackerUtils.
     */
    public static void showQuotaExhaustedToast(Context context, AssignmentsCount assignmentsCount) {
        ToastUtils.showToast(context, context.getString(R.string.task_no_quota_reason,
                assignmentsCount.activeAssignmentsCount, assignmentsCount.submittingAssignmentsCount),
                Toast.LENGTH_LONG);
        TrackerUtils.trackEvent("exhausted_quota");
    }

    public static void showToast(Context context, int textId) {
        showToast(context, textId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int textId, int duration) {
        showToast(context, context.getString(textId), duration);
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, final CharSequence text, final int duration) {
        ThreadUtils.runInUi(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            // Uses the application context because this toast stays in a static field, and an
            // Activity context there would keep the Activity alive.
            sToast = Toast.makeText(context.getApplicationContext(), text, duration);
            sToast.show();
        });
    }

}
