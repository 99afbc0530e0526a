/*
 * Copies an assignment id into the system clipboard as plain text labelled "assignmentId", then
 * confirms the copy to the user with a toast built from a string resource.
 */
package com.yandex.dalveto.androidapp.tasks.done;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;

abstract public class CommonDoneActions {
    public static void copyIdToClipboard(Context context, String assignmentId) {
        ServiceUtils.getSystemService(context, "clipboard", ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("assignmentId", assignmentId));
        // The toast is shown only after the clip has been set.
        ToastUtils.showToast(context, context.getString(R.string.assignment_id_copied_to_clipboard));
    }
}
