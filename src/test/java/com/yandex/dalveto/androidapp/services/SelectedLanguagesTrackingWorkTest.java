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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import reporting.ErrorReporter;
import tracking.AnalyticsTracker;

/** Job 66: the tracking works that the main screen enqueues report the worker's languages and the worker database's state. */
@RunWith(RobolectricTestRunner.class)
public class SelectedLanguagesTrackingWorkTest {

    @Test
    public void theTrackingWorksReportTheLanguagesAndTheDatabase() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a device names the app's process after its package; WorkManager runs works at once only there
        context.getApplicationInfo().processName = context.getPackageName();
        Map<String, Map<String, Object>> events = new ConcurrentHashMap<>();
        ErrorReporter.register(new AnalyticsTracker() {
            @Override
            public boolean isForApiKey(String apiKey) {
                return true;
            }

            @Override
            public void trackError(Throwable error, String message) {
            }

            @Override
            public void trackEvent(String event, Map<String, Object> attributes) {
                events.put(event, attributes);
            }

            @Override
            public void pauseSession() {
            }

            @Override
            public void resumeSession() {
            }
        });
        BackendStandIn.signIn("worker", "worker");

        // as the main screen does when it opens
        DatabaseTrackingWork.enqueue();
        SelectedLanguagesTrackingWork.enqueue();

        WorkManager workManager = WorkManager.getInstance(context);
        BackendStandIn.await("the tracking works' end", () ->
                finished(workManager, "SelectedLanguagesTrackingWork") && finished(workManager, "track_statistic_work") ? true : null);
        // the seeded worker speaks EN and RU
        assertEquals(2, events.get("selected_languages").get("count"));
        assertEquals("1", events.get("db_state").get("users_count"));
    }

    private static boolean finished(WorkManager workManager, String uniqueName) throws Exception {
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(uniqueName).get();
        return !infos.isEmpty() && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
    }
}
