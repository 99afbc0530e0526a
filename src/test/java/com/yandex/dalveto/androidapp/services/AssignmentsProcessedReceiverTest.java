/*
 * Sends assignment updates as local broadcasts with the action assignments_updated and reads back
 * WorkManager's unique work for assignment a-1. A SUBMITTING update with an expiry four hours
 * ahead enqueues the notification work. A SUBMITTED update for the same assignment then cancels
 * it. send wraps one update in the list extra and idles the looper, so the receiver has run before
 * any state is read.
 */
package com.yandex.dalveto.androidapp.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.yandex.dalveto.androidapp.resources.AssignmentUpdateInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AssignmentsProcessedReceiverTest {

    @Test
    public void aSubmittingAssignmentGetsAnExpiryNotificationThatLaterUpdatesCancel() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // One timestamp is shared by both updates, so the second update differs from the first
        // only in its status.
        long now = System.currentTimeMillis();

        send(context, new AssignmentUpdateInfo("a-1", "ts-1", AssignmentExecution.Status.SUBMITTING,
                now + TimeUnit.HOURS.toMillis(4), 0, false, null, now));
        // The unique work is looked up under NotificationWork joined directly with the assignment
        // id a-1.
        assertEquals(WorkInfo.State.ENQUEUED, state("NotificationWorka-1"));

        send(context, new AssignmentUpdateInfo("a-1", "ts-1", AssignmentExecution.Status.SUBMITTED,
                now + TimeUnit.HOURS.toMillis(4), 0, false, null, now));
        assertEquals(WorkInfo.State.CANCELLED, state("NotificationWorka-1"));
    }

    private static void send(Context context, AssignmentUpdateInfo info) {
        ArrayList<AssignmentUpdateInfo> infos = new ArrayList<>();
        infos.add(info);
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("assignments_updated").putParcelableArrayListExtra("assignment_update_info_list", infos));
        // LocalBroadcastManager delivers through the main looper, so idling it runs the receiver
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static WorkInfo.State state(String uniqueName) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
                .getWorkInfosForUniqueWork(uniqueName).get();
        // Null when nothing was ever enqueued under the name; otherwise the state of the first
        // entry.
        return infos.isEmpty() ? null : infos.get(0).getState();
    }
}
