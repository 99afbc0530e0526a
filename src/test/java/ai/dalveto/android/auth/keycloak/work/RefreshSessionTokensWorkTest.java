/*
 * Robolectric test that RefreshSessionTokensWork asks to be retried while no session exists and
 * succeeds once BackendStandIn has signed a user in. Each run builds a new worker with empty input
 * data and blocks on the result of its createWork.
 */
package ai.dalveto.android.auth.keycloak.work;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.yandex.dalveto.androidapp.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class RefreshSessionTokensWorkTest {

    /** Runs the work as WorkManager would: a new worker, its createWork. */
    private static ListenableWorker.Result run() {
        Application app = ApplicationProvider.getApplicationContext();
        // Runnable::run as an executor runs each task on the calling thread, so the work does not
        // leave the test thread.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null, null);
        return new RefreshSessionTokensWork(app, parameters).createWork().blockingGet();
    }

    @Test
    public void theWorkSucceedsWithASessionAndIsRetriedWithout() throws Exception {
        BackendStandIn.start();
        // start only launches the backend, or finds it already answering. Nobody is signed in yet,
        // so the work asks for a retry.
        assertEquals(ListenableWorker.Result.retry(), run());

        BackendStandIn.signIn("worker", "worker");
        // The new worker now finds the session created by signIn.
        assertEquals(ListenableWorker.Result.success(), run());
    }
}
