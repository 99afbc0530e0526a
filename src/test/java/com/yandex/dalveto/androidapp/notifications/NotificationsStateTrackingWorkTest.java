/*
 * Runs the notifications-state tracking work through the real WorkManager under Robolectric. The
 * test checks that the work ends SUCCEEDED and that it recorded a "notifications_status" event
 * with "app" among its "target" values. awaitFinished polls the unique work by name and pumps the
 * main looper between polls.
 */
package com.yandex.dalveto.androidapp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import tracking.TrackedEvents;

@RunWith(RobolectricTestRunner.class)
public class NotificationsStateTrackingWorkTest {

    @Test
    public void theWorkReportsWhetherTheAppMayNotify() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a device names the app's process after its package; WorkManager runs works at once only there
        context.getApplicationInfo().processName = context.getPackageName();
        // Recording starts before the work is enqueued, so any event the work sends is captured.
        TrackedEvents tracked = TrackedEvents.record();

        NotificationsStateTrackingWork.enqueue();

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished("notifications_state_tracking_work"));
        List<Object> targets = tracked.values("notifications_status", "target");
        assertTrue(targets.toString(), targets.contains("app"));
    }

    /**
     * Polls up to 200 times, 50 ms apart, which is about 10 seconds. Each pass idles the main
     * looper so that tasks posted there can run. If the work never finishes, it throws and lists
     * the current work infos.
     */
    private static WorkInfo.State awaitFinished(String uniqueName) throws Exception {
        WorkManager workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext());
        for (int wait = 0; wait < 200; wait++) {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(uniqueName).get();
            // Only the first info for the unique name is read; a missing or unfinished info counts
            // as not done yet.
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                return infos.get(0).getState();
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        throw new AssertionError(uniqueName + " did not finish: " + workManager.getWorkInfosForUniqueWork(uniqueName).get());
    }
}
