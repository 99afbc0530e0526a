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

import tracking.TrackedEvents;

/** Closing a project's instruction is reported, with whether the pool's tasks have ended. */
@RunWith(RobolectricTestRunner.class)
public class TrackInstructionClosedWorkTest {

    @Test
    public void theCloseIsReportedWithWhetherThePoolsTasksEnded() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a device names the app's process after its package; WorkManager runs works at once only there
        context.getApplicationInfo().processName = context.getPackageName();
        TrackedEvents tracked = TrackedEvents.record();
        BackendStandIn.signIn("worker", "worker");

        // the seeded project's pool, which still runs
        TrackInstructionClosedWork.enqueue(new InstructionClosedTrackingParams(101, 1001, null, "preview", 1000, true));

        WorkManager workManager = WorkManager.getInstance(context);
        assertEquals(WorkInfo.State.SUCCEEDED, BackendStandIn.await("the report", () -> {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("InstructionCloseWork").get();
            return infos.isEmpty() || !infos.get(0).getState().isFinished() ? null : infos.get(0).getState();
        }));
        assertEquals(List.of(1001L), tracked.values("instruction_closed", "pool_id"));
        assertEquals(List.of(false), tracked.values("instruction_closed", "tasks_ended"));
        assertEquals(List.of(true), tracked.values("instruction_closed", "scrolled_to_end"));
    }
}
