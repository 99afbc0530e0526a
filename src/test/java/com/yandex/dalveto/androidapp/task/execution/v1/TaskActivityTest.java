/*
 * Robolectric tests of the first task screens, TaskActivity and TaskDoneActivity. Each test signs
 * in, takes a task from a pool through the worker component and opens a screen, while
 * WorkspacePage plays the page's side of the message channel through
 * SandboxChannelJSInterfaceImpl. Progress comes from page.pump inside BackendStandIn.await polls,
 * and results are checked on the screen or by fetching the assignment again. Tests that leave an
 * assignment active give it back with finishAssignmentRx, and the @After step runs what is left on
 * the main looper so it does not spill into the next test.
 */
package com.yandex.dalveto.androidapp.task.execution.v1;

import static com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage.answers;
import static com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage.first;
import static com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage.take;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.complains.presentation.RequesterComplaintFragmentDialog;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage;
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.CompletionDialog;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannelJSInterfaceImpl;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WorkspaceWebView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskViewImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    /**
     * JUnit builds a new test object for each method, so each test gets a fresh page with an empty
     * message list. The lambda tells WorkspacePage how to hand a page message to this screen's
     * channel object.
     */
    private final WorkspacePage page = new WorkspacePage(WorkspaceWebView.class,
            (channel, message) -> ((SandboxChannelJSInterfaceImpl) channel).postMessageToApp(message));

    @Test
    public void aComplaintAboutADoneTaskOpensItsSupportForm() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        // take waits until the createAssignment observer emits, and turns its first error into an
        // AssertionError.
        AssignmentData taken = take(worker, 1001L);
        // The task is finished on the backend before the done screen opens, so the status it shows
        // should be the finished one.
        TestObserver<AssignmentExecutionAction> finishing =
                worker.getWorkspaceClientRequestStrategy().finishAssignmentRx(taken.getAssignment()).test();
        BackendStandIn.await("the finish", () -> first(finishing));
        // The screen gets only the pool and the assignment id through TaskLightInfo, and loads the
        // rest itself.
        TaskDoneActivity screen = Robolectric.buildActivity(TaskDoneActivity.class, TaskDoneActivity.getTaskDoneStartIntent(
                worker.getContext(), TaskLightInfo.from(taken.getTaskSuitePool(), taken.getAssignment().getId()))).setup().get();
        // open finds the WorkspaceWebView, waits for its page to load and answers with load:done
        // and assets:setup:done. Later messages between screen and page come only after this
        // handshake.
        page.open(screen);
        TextView status = screen.findViewById(R.id.task_status);
        // The status text is filled in asynchronously. Each poll pumps the main looper so the
        // screen's callbacks run, and returns null while the text is still empty.
        BackendStandIn.await("the done task's status", () -> {
            page.pump();
            return status.getText().length() > 0 ? status : null;
        });
        assertEquals(screen.getString(R.string.task_status_finished), status.getText().toString());
        BackendStandIn.browserInstalled();

        // RoboMenu lets the test build the options menu without a real window. onCreatePanelMenu
        // fills it, and onMenuItemSelected acts as a tap on the item with id 15, which is expected
        // to open the complaint reasons dialog read next.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(15));
        // Runs the posted work so the reasons dialog exists before getLatestDialog reads it.
        page.pump();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RadioGroup choice = reasons.findViewById(R.id.custom_dialog_choice_group);
        // Reasons are matched by their displayed text against the SPAM reason's string, not by
        // their position in the group.
        for (int i = 0; i < choice.getChildCount(); i++) {
            RadioButton reason = (RadioButton) choice.getChildAt(i);
            if (reason.getText().toString().equals(screen.getString(ComplaintReason.SPAM.getNameRes()))) {
                reason.performClick();
            }
        }
        reasons.findViewById(R.id.custom_dialog_posivite_button).performClick();

        // The support form is started as an activity from the screen, and getNextStartedActivity
        // gives null until that happens.
        Intent form = BackendStandIn.await("the support form", () -> {
            page.pump();
            return shadowOf(screen).getNextStartedActivity();
        });
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        // The form's address must carry both the assignment id and the name of the chosen reason.
        assertTrue(form.getDataString(), form.getDataString().contains(taken.getAssignment().getId()));
        assertTrue(form.getDataString(), form.getDataString().contains("SPAM"));
    }

    @Test
    public void aDoneTaskOpensReadOnlyWithItsStatus() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        // A submitted task stays taken: submits use pool 1002, so that pool 1001 keeps the project listed for later tests.
        AssignmentData taken = take(worker, 1002L);
        // Builds one solution for each task, each answering no, in the same shape that
        // WorkspacePage.answers builds with yes.
        JSONArray tasks = taken.getAssignment().getTasks();
        JSONArray solutions = new JSONArray();
        for (int i = 0; i < tasks.length(); i++) {
            solutions.put(new JSONObject().put("task_id", tasks.getJSONObject(i).getString("id"))
                    .put("output_values", new JSONObject().put("answer", "no")));
        }
        // The submit goes straight through the request strategy and not through a page, because
        // this test only checks how the done screen shows the result.
        TestObserver<AssignmentExecutionAction> submitting =
                worker.getWorkspaceClientRequestStrategy().submitAssignmentRx(taken.getAssignment(), solutions).test();
        BackendStandIn.await("the submit", () -> first(submitting));

        TaskDoneActivity screen = Robolectric.buildActivity(TaskDoneActivity.class, TaskDoneActivity.getTaskDoneStartIntent(
                worker.getContext(), TaskLightInfo.from(taken.getTaskSuitePool(), taken.getAssignment().getId()))).setup().get();
        page.open(screen);

        TextView status = screen.findViewById(R.id.task_status);
        BackendStandIn.await("the done task's status", () -> {
            page.pump();
            return status.getText().length() > 0 ? status : null;
        });
        // After the submit is accepted the assignment reads as approved, and the done screen must
        // show that status and not the finished one.
        assertEquals(screen.getString(R.string.task_status_approved), status.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.task_status_bar).getVisibility());
    }

    @Test
    public void aFinishChosenInTheTaskMenuEndsTheAssignment() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 1001L);
        TaskActivity screen = Robolectric.buildActivity(TaskActivity.class, TaskActivity.getStartIntent(
                worker.getContext(), TaskLightInfo.from(taken.getTaskSuitePool(), taken.getAssignment().getId()))).setup().get();
        page.open(screen);
        // Waiting for resume means the screen has already handed its assignment to the page before
        // the menu is used.
        page.awaitToPage("assignment:resume");

        RoboMenu menu = new RoboMenu(screen);
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // The item with id 2 is checked by its title to be the finish entry before it is selected.
        MenuItem finish = menu.findItem(2);
        assertEquals(screen.getString(R.string.task_finish), finish.getTitle().toString());
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, finish);
        // Finishing goes through the page. The app sends a REQUEST with subject assignment:finish
        // and waits for the page's RESPONSE.
        JSONObject request = page.awaitToPage("REQUEST");
        assertEquals("assignment:finish", request.getString("subject"));
        // The reply repeats the request's id as requestId and reports success, which lets the app
        // go on and finish the assignment on the backend.
        page.fromPage(new JSONObject().put("eventType", "RESPONSE").put("requestId", request.getString("id")).put("success", true)
                .put("data", new JSONObject()));

        // Fetches the assignment again on each poll until its status leaves ACTIVE, then returns
        // that execution.
        AssignmentExecution ended = BackendStandIn.await("the finished assignment", () -> {
            page.pump();
            AssignmentExecution now = worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(taken.getAssignment().getId())
                    .blockingGet().getAssignment();
            return now.getStatus() == AssignmentExecution.Status.ACTIVE ? null : now;
        });
        assertEquals(AssignmentExecution.Status.FINISHED, ended.getStatus());
        // On its way out the screen asks about the requester.
        BackendStandIn.await("the requester complaint", () -> {
            page.pump();
            // true is returned only because await needs a non-null value; null keeps it waiting
            // until a RequesterComplaintFragmentDialog is among the fragments.
            return screen.getSupportFragmentManager().getFragments().stream().anyMatch(RequesterComplaintFragmentDialog.class::isInstance)
                    ? true : null;
        });
    }

    @Test
    public void aTakenTaskOpensInTheWorkspaceAndItsAnswersAreSubmitted() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        DalvetoApplicationComponent app = DalvetoApplication.getInjectManager().getMainComponent();
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        // A submitted task stays taken: submits use pool 1002, so that pool 1001 keeps the project listed for later tests.
        AssignmentData taken = take(worker, 1002L);

        // A plain Activity hosts TakeTaskViewImpl, so the test can catch the intent that the view
        // starts.
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        new TakeTaskViewImpl(card, app.getSyncExperimentsInteractor(), app.getCommonTaskDerivedDataResolver(), app.getWebRouter())
                .showCreatedAssignment(taken, Collections.emptyList());
        Intent opened = shadowOf(card).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), opened.getComponent().getClassName());
        // The screen is built from the very intent the card started, so its extras are the ones
        // the app itself wrote.
        TaskActivity screen = Robolectric.buildActivity(TaskActivity.class, opened).setup().get();

        // The workspace page's part (its script does not run under Robolectric): it submits an answer for each task
        // of the assignment it shows.
        page.open(screen);
        // The resume message's data is the assignment as the page sees it, and its id must match
        // the taken one.
        JSONObject assignment = page.awaitToPage("assignment:resume").getJSONObject("data");
        assertEquals(taken.getAssignment().getId(), assignment.getString("id"));
        // answers builds one yes solution for each task in that data and sends them as
        // assignment:submit.
        page.fromPage(answers("assignment:submit", assignment));

        AssignmentExecution submitted = BackendStandIn.await("the submitted assignment", () -> {
            page.pump();
            AssignmentExecution now = worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(assignment.getString("id")).blockingGet().getAssignment();
            return now.getStatus() == AssignmentExecution.Status.ACTIVE ? null : now;
        });
        assertEquals(AssignmentExecution.Status.APPROVED, submitted.getStatus());

        // The screen goes on with the pool's next task; it is given back, so that no task stays taken for later tests.
        JSONObject next = page.awaitToPage("assignment:start").getJSONObject("data");
        AssignmentExecution nextTask = worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(next.getString("id"))
                .blockingGet().getAssignment();
        // blockingGet waits for the finish, so no task stays taken when the next test starts.
        worker.getWorkspaceClientRequestStrategy().finishAssignmentRx(nextTask).blockingGet();
    }

    @Test
    public void answersTheBackendRefusesGoBackToThePageAndTheTaskStaysActive() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 1001L);
        TaskActivity screen = Robolectric.buildActivity(TaskActivity.class, TaskActivity.getStartIntent(
                worker.getContext(), TaskLightInfo.from(taken.getTaskSuitePool(), taken.getAssignment().getId()))).setup().get();
        page.open(screen);
        page.awaitToPage("assignment:resume");

        // An empty solutions list is sent so that the backend refuses the submit.
        page.fromPage(new JSONObject().put("eventType", "assignment:submit").put("data", new JSONObject().put("solutions", new JSONArray())));

        // The refusal comes back to the page as assignment:validation:fail, with its data keyed by
        // task id, and the first task's id must be one of those keys.
        JSONObject refused = page.awaitToPage("assignment:validation:fail");
        assertTrue(refused.toString(), refused.getJSONObject("data").has(taken.getAssignment().getTasks().getJSONObject(0).getString("id")));
        AssignmentExecution now = worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(taken.getAssignment().getId())
                .blockingGet().getAssignment();
        // A refused submit must leave the assignment ACTIVE on the backend.
        assertEquals(AssignmentExecution.Status.ACTIVE, now.getStatus());
        // The task is given back, so that no task stays taken for later tests.
        worker.getWorkspaceClientRequestStrategy().finishAssignmentRx(now).blockingGet();
    }

    @Test
    public void aSubmitThatEmptiesThePoolShowsTheCompletionDialog() throws Exception {
        // Its own worker and its own pool of one task, which the submit uses up.
        BackendStandIn.signIn("finisher", "finisher");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 5001L);
        TaskActivity screen = Robolectric.buildActivity(TaskActivity.class, TaskActivity.getStartIntent(
                worker.getContext(), TaskLightInfo.from(taken.getTaskSuitePool(), taken.getAssignment().getId()))).setup().get();
        page.open(screen);
        // Waits for the resume and submits in one step, with the resume data supplying the tasks
        // to answer.
        page.fromPage(answers("assignment:submit", page.awaitToPage("assignment:resume").getJSONObject("data")));

        // The completion dialog is looked up by its tag, so await ends once that fragment is
        // present.
        BackendStandIn.await("the completion dialog", () -> {
            page.pump();
            return screen.getSupportFragmentManager().findFragmentByTag(CompletionDialog.TAG);
        });
    }

    @Test
    public void aLocationWatchWithATimeoutIsAnsweredWhenNoFixComes() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 1001L);
        // With the permission granted, the failed answer that the test expects comes from the
        // timeout and not from a missing permission.
        shadowOf((Application) worker.getContext().getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaskActivity screen = Robolectric.buildActivity(TaskActivity.class, TaskActivity.getStartIntent(
                worker.getContext(), TaskLightInfo.from(taken.getTaskSuitePool(), taken.getAssignment().getId()))).setup().get();
        page.open(screen);
        page.awaitToPage("assignment:resume");

        // A position:watch REQUEST with id watch and a 1000 ms timeout. No location is ever
        // simulated in this test.
        page.fromPage(new JSONObject().put("eventType", "REQUEST").put("subject", "position:watch").put("id", "watch")
                .put("data", new JSONObject().put("watchId", "1").put("options", new JSONObject().put("timeout", 1000))));
        page.pump();
        // Moves the main looper's clock forward by one second, which covers the 1000 ms timeout,
        // so the timed-out answer can be posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        JSONObject answer = page.awaitToPage("RESPONSE");
        assertEquals("watch", answer.getString("requestId"));
        // The answer's requestId matches the watch request, and success is false because no fix
        // arrived.
        assertFalse(answer.getBoolean("success"));
        // The task is given back, so that no task stays taken for later tests.
        worker.getWorkspaceClientRequestStrategy().finishAssignmentRx(taken.getAssignment()).blockingGet();
    }

    /** What a test's screen still posts (such as a dialog it opens on leaving) runs in that test, not in the next. */
    @After
    public void runWhatTheScreenPosted() {
        // Runs the main looper's queued work at the end of each test, so whatever the screen
        // posted runs here.
        ShadowLooper.idleMainLooper();
    }
}
