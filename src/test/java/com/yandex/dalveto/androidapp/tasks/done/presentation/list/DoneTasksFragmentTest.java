/*
 * Takes a task from pool 1002 through the worker's pools manager, answers each of its tasks and
 * submits it. It then opens the done tasks screen from the drawer and waits for the project's card
 * there. The backend calls are RxJava streams observed with TestObserver, and await polls their
 * values until one arrives.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.observers.TestObserver;

/** A task the worker has submitted is listed in the done tasks' history. */
@RunWith(RobolectricTestRunner.class)
public class DoneTasksFragmentTest {

    @Test
    public void aSubmittedTaskIsListedAmongTheDoneOnes() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        // A submitted task stays taken: submits use pool 1002, so that pool 1001 keeps the project listed for later tests.
        TestObserver<AssignmentData> taking = worker.getTaskSuitePoolsManager().createAssignment(1002L, null, false).test();
        // Takes the first value emitted; null keeps await polling while the observer has none.
        AssignmentData taken = await("the taken task", () -> taking.values().isEmpty() ? null : taking.values().get(0));
        JSONArray tasks = taken.getAssignment().getTasks();
        JSONArray solutions = new JSONArray();
        // One solution per task, keyed by the task's id: two tasks with ids a and b give two
        // objects, each with the answer yes.
        for (int i = 0; i < tasks.length(); i++) {
            solutions.put(new JSONObject().put("task_id", tasks.getJSONObject(i).getString("id"))
                    .put("output_values", new JSONObject().put("answer", "yes")));
        }
        TestObserver<AssignmentExecutionAction> submitting =
                worker.getWorkspaceClientRequestStrategy().submitAssignmentRx(taken.getAssignment(), solutions).test();
        await("the submit", () -> submitting.values().isEmpty() ? null : submitting.values().get(0));

        // The root activity is built only after the submit has come back, so the submit is over
        // before the screen exists.
        RootActivity root = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        BackendStandIn.openFromDrawer(root, R.id.tasks_done);
        await("the submitted task among the done ones", () -> {
            // Runs queued main-thread work on each poll, so work such as the drawer's fragment
            // transaction has run before the lookup.
            ShadowLooper.idleMainLooper();
            // The done screen's fragment is tagged with its screen class's name.
            Fragment done = root.getSupportFragmentManager()
                    .findFragmentByTag("com.yandex.dalveto.androidapp.DalvetoScreen$DoneTasksListScreen");
            return done == null || done.getView() == null ? null : shown(done.getView(), "Is the photo a shop front?");
        });
    }
}
