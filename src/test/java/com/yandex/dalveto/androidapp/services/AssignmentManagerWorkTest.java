package com.yandex.dalveto.androidapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

/**
 * Answers that could not be sent stay pending on the device, and the assignment sync work sends them once
 * the main screen opens again online; answers the backend refuses go back to the worker, the task active again. The
 * stand-in's worker "offline" is used, whose tasks no other test changes.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignmentManagerWorkTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private WorkspaceClientRequestStrategy strategy;

    @Test
    public void answersKeptOfflineAreSentByTheSyncWork() throws Exception {
        AssignmentExecution taken = submitOfflineAndOpenTheAppOnline(true);
        assertEquals(AssignmentExecution.Status.APPROVED, awaitTheSync(taken).getStatus());
    }

    @Test
    public void answersTheBackendRefusesGoBackToTheWorker() throws Exception {
        AssignmentExecution taken = submitOfflineAndOpenTheAppOnline(false);
        AssignmentExecution refused = awaitTheSync(taken);
        assertEquals(AssignmentExecution.Status.ACTIVE, refused.getStatus());
        // The task is given back, so that no task stays taken for later tests.
        strategy.finishAssignmentRx(refused).blockingGet();
    }

    /**
     * Takes a task, answers it (every task, or none) while the device dozes, so that the app has no network and the
     * answers stay pending; then the device is online again and the worker opens the app's main screen, which
     * schedules the sync.
     */
    private AssignmentExecution submitOfflineAndOpenTheAppOnline(boolean answered) throws Exception {
        // a device names the app's process after its package; WorkManager runs works at once only there
        context.getApplicationInfo().processName = context.getPackageName();
        Intent main = BackendStandIn.signIn("offline", "offline");
        // the device's Wi-Fi is up and validated, as WorkManager's network constraint asks
        BackendStandIn.validatedNetwork();

        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        strategy = worker.getWorkspaceClientRequestStrategy();
        // A submitted task stays taken: submits use pool 1002, so that pool 1001 keeps the project listed for later tests.
        TestObserver<AssignmentData> taking = worker.getTaskSuitePoolsManager().createAssignment(1002L, null, false).test();
        AssignmentExecution taken = BackendStandIn.await("the taken task",
                () -> taking.values().isEmpty() ? null : taking.values().get(0)).getAssignment();
        JSONArray solutions = new JSONArray();
        for (int i = 0; answered && i < taken.getTasks().length(); i++) {
            solutions.put(new JSONObject().put("task_id", taken.getTasks().getJSONObject(i).getString("id"))
                    .put("output_values", new JSONObject().put("answer", "yes")));
        }

        PowerManager power = context.getSystemService(PowerManager.class);
        shadowOf(power).setIsDeviceIdleMode(true);
        TestObserver<AssignmentExecutionAction> offline = strategy.submitAssignmentRx(taken, solutions).test();
        offline.await(20, TimeUnit.SECONDS);
        // it fails for want of a connection, which stores SUBMITTING; another error fails here as itself
        offline.assertError(error -> DalvetoAppException.extractCode(error) == ErrorCategory.NO_CONNECTION);
        assertEquals(AssignmentExecution.Status.SUBMITTING,
                strategy.fetchAssignmentRx(taken.getId()).blockingGet().getAssignment().getStatus());

        shadowOf(power).setIsDeviceIdleMode(false);
        Robolectric.buildActivity(RootActivity.class, main).setup();
        return taken;
    }

    /** The assignment as the app reads it once the sync has dealt with the pending answers. */
    private AssignmentExecution awaitTheSync(AssignmentExecution taken) throws Exception {
        return BackendStandIn.await("the synced assignment", () -> {
            AssignmentExecution now = strategy.fetchAssignmentRx(taken.getId()).blockingGet().getAssignment();
            return now.getStatus() == AssignmentExecution.Status.SUBMITTING ? null : now;
        });
    }
}
