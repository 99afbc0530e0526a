/*
 * Broadcast receiver for local assignment updates. It reads a list of AssignmentUpdateInfo from
 * the intent and schedules or cancels the expiry notification of each assignment. After that it
 * always enqueues ProcessedAttachmentsWork. registerLocal subscribes a new instance to two local
 * actions through LocalBroadcastManager.
 */
package com.yandex.dalveto.androidapp.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.dalveto.androidapp.resources.AssignmentUpdateInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.utils.TimeModule;

import java.util.List;

public class AssignmentsProcessedReceiver extends BroadcastReceiver {

    /**
     * Null entries are skipped. A SUBMITTING assignment gets a notification scheduled for
     * TimeModule's notification time. Every other status cancels that assignment's pending
     * notification.
     */
    private void updateExpireAlarms(List<AssignmentUpdateInfo> infos) {
        for (AssignmentUpdateInfo info : infos) {
            if (info == null) {
                continue;
            }

            AssignmentExecution.Status status = info.getStatus();
            String assignmentId = info.getAssignmentId();

            switch (status) {
                case SUBMITTING:
                    long currentTime = System.currentTimeMillis();
                    long time = TimeModule.getNotificationTime(info.getCreatedTime(), info.getExpirationTime());
                    // The job is scheduled only if the notification time is still ahead. For
                    // example, now = 1,000 and time = 61,000 give a delay of 60,000 ms. If the
                    // time has already passed, nothing is scheduled and nothing is cancelled.
                    if (currentTime < time) {
                        NotificationWork.enqueue(assignmentId, time - currentTime);
                    }
                    break;
                default:
                    NotificationWork.cancel(assignmentId);
                    break;
            }
        }
    }

    /**
     * Each call registers a fresh receiver instance, so calling it twice makes each matching
     * broadcast handled twice. Only broadcasts sent through LocalBroadcastManager reach it.
     */
    public static void registerLocal(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("assignments_expire_processed");
        filter.addAction("assignments_updated");
        LocalBroadcastManager.getInstance(context).registerReceiver(
                new AssignmentsProcessedReceiver(),
                filter
        );
    }

    /**
     * A missing list extra skips the alarm updates, but the attachment cleanup is still enqueued
     * for every broadcast.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(Context context, Intent intent) {
        List<AssignmentUpdateInfo> list = intent.getParcelableArrayListExtra("assignment_update_info_list");
        if (list != null) {
            updateExpireAlarms(list);
        }
        ProcessedAttachmentsWork.enqueue();
    }
}
