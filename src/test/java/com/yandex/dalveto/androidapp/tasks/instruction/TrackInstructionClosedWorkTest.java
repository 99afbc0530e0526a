package com.yandex.dalveto.androidapp.tasks.instruction;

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

/** Job 66: closing a project's instruction is reported, with whether the pool's tasks have ended. */
@RunWith(RobolectricTestRunner.class)
public class TrackInstructionClosedWorkTest {

    @Test
    public void theCloseIsReportedWithWhetherThePoolsTasksEnded() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a device names the app's process after its package; WorkManager runs works at once only there
        context.getApplicationInfo().processName = context.getPackageName();
        Map<Object, Map<String, Object>> closes = new ConcurrentHashMap<>();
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
                if ("instruction_closed".equals(event)) {
                    closes.put(attributes.get("pool_id"), attributes);
                }
            }

            @Override
            public void pauseSession() {
            }

            @Override
            public void resumeSession() {
            }
        });
        BackendStandIn.signIn("worker", "worker");

        // the seeded project's pool, which still runs
        TrackInstructionClosedWork.enqueue(new InstructionClosedTrackingParams(101, 1001, null, "preview", 1000, true));

        WorkManager workManager = WorkManager.getInstance(context);
        assertEquals(WorkInfo.State.SUCCEEDED, BackendStandIn.await("the report", () -> {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("InstructionCloseWork").get();
            return infos.isEmpty() || !infos.get(0).getState().isFinished() ? null : infos.get(0).getState();
        }));
        assertEquals(false, closes.get(1001L).get("tasks_ended"));
        assertEquals(true, closes.get(1001L).get("scrolled_to_end"));
    }
}
