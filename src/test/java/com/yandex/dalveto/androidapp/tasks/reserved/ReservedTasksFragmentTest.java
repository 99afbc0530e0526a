/*
 * Starts a task from a project's preview, then opens the reserved tasks screen from the drawer of
 * the main activity that is still built, and waits for the task's card. The task screen's intent
 * is only recorded, not launched. Its taskSuiteLightInfo extra gives the assignment id used to
 * finish the assignment at the end.
 */
package com.yandex.dalveto.androidapp.tasks.reserved;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.clickable;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A task the worker has started is listed among the worker's active tasks. */
@RunWith(RobolectricTestRunner.class)
public class ReservedTasksFragmentTest {

    @Test
    public void aStartedTaskIsListedAmongTheActiveOnes() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        RootActivity root = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        View list = root.getWindow().getDecorView();
        clickable(await("the project's card", () -> shown(list, "Is the photo a shop front?"))).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // Robolectric records the intent from the card's click; getNextStartedActivity returns it
        // and removes it.
        Intent preview = await("the preview", () -> Shadows.shadowOf(app).getNextStartedActivity());
        View details = Robolectric.buildActivity(TaskPreviewActivity.class, preview).setup().get().getWindow().getDecorView();
        await("the start button", () -> shown(details, "Start now")).performClick();
        // Kept for its extra; the task screen itself is never built.
        Intent task = await("the task screen", () -> Shadows.shadowOf(app).getNextStartedActivity());

        // The root activity was set up before the preview and is used directly; it was never
        // paused.
        BackendStandIn.openFromDrawer(root, R.id.tasks_reserved);
        await("the started task among the active ones", () -> {
            Fragment reserved = root.getSupportFragmentManager()
                    .findFragmentByTag("com.yandex.dalveto.androidapp.DalvetoScreen$ReservedTasksListScreen");
            // Null until the reserved screen's fragment and its view exist, which keeps await
            // polling.
            return reserved == null || reserved.getView() == null ? null : shown(reserved.getView(), "Is the photo a shop front?");
        });
        // The task is given back, so that no task stays taken for later tests.
        TaskLightInfo started = task.getParcelableExtra("taskSuiteLightInfo");
        WorkspaceClientRequestStrategy strategy = DalvetoApplication.getInjectManager().getWorkerComponent()
                .getWorkspaceClientRequestStrategy();
        // Fetches the assignment by its id and finishes it, blocking on both calls so the test
        // ends only after the backend has taken the task back.
        strategy.finishAssignmentRx(strategy.fetchAssignmentRx(started.getAssignmentId()).blockingGet().getAssignment()).blockingGet();
    }
}
