package com.yandex.dalveto.androidapp.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.yandex.dalveto.androidapp.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tracking.TrackedEvents;

/** The tracking works that the main screen enqueues report the worker's languages and the worker database's state. */
@RunWith(RobolectricTestRunner.class)
public class SelectedLanguagesTrackingWorkTest {

    @Test
    public void theTrackingWorksReportTheLanguagesAndTheDatabase() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a device names the app's process after its package; WorkManager runs works at once only there
        context.getApplicationInfo().processName = context.getPackageName();
        TrackedEvents tracked = TrackedEvents.record();
        BackendStandIn.signIn("worker", "worker");

        // as the main screen does when it opens
        DatabaseTrackingWork.enqueue();
        SelectedLanguagesTrackingWork.enqueue();

        WorkManager workManager = WorkManager.getInstance(context);
        BackendStandIn.await("the tracking works' end", () ->
                finished(workManager, "SelectedLanguagesTrackingWork") && finished(workManager, "track_statistic_work") ? true : null);
        // the seeded worker speaks EN and RU
        assertEquals(List.of(2), tracked.values("selected_languages", "count"));
        assertEquals(List.of("1"), tracked.values("db_state", "users_count"));
    }

    private static boolean finished(WorkManager workManager, String uniqueName) throws Exception {
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(uniqueName).get();
        return !infos.isEmpty() && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
    }
}
