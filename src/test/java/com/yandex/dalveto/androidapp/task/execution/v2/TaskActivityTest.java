/*
 * Robolectric tests of the stepped task screen (the v2 TaskActivity). Each test signs in, takes a
 * task from a pool, opens the screen through the private open helper, and uses WorkspacePage,
 * wired here to SandboxJsInterface, to play the page's side of the channel. They cover finishing
 * and submitting from the page, moving to the pool's next task until none is left, rating,
 * timeout, map suggestions, complaints, the menu's finish, the exit dialog, and page requests for
 * position tracks and proxy posts. Results are read from the screen, fragments, dialogs, tracked
 * events and fresh fetches. Tests that leave a task taken give it back, and the @After step runs
 * what is left on the main looper.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import static com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage.answers;
import static com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage.find;
import static com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage.take;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.RatingBar;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.ActiveAssignment;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequestsImpl;
import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequestsImpl;
import com.yandex.dalveto.androidapp.task.Task;
import com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage;
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason;
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.MapTaskSuggestionDialog;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceWebView;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tracking.TrackedEvents;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    /**
     * Same role as in the v1 test, except that the channel object found on the page is cast to
     * SandboxJsInterface.
     */
    private final WorkspacePage page = new WorkspacePage(WorkspaceWebView.class,
            (channel, message) -> ((SandboxJsInterface) channel).postMessageToApp(message));

    @Test
    public void aTakenTaskOpensInTheSteppedScreenAndItsPageFinishesIt() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 1001L);
        // taskOf builds the screen's task from the pool and the assignment. The status argument is
        // null here and FINISHED only in the test of a done task.
        Task task = Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent().getCommonTaskDerivedDataResolver(),
                taken.getTaskSuitePool(), taken.getAssignment(), null);
        open(task);
        JSONObject assignment = page.awaitToPage("assignment:resume").getJSONObject("data");
        assertEquals(taken.getAssignment().getId(), assignment.getString("id"));
        // Here the page itself sends assignment:finish with answers, and the assignment must end
        // FINISHED rather than approved.
        page.fromPage(answers("assignment:finish", assignment));

        // Fetches the assignment again on each poll until its status leaves ACTIVE.
        AssignmentExecution finished = BackendStandIn.await("the finished assignment", () -> {
            page.pump();
            AssignmentExecution now = worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(assignment.getString("id"))
                    .blockingGet().getAssignment();
            return now.getStatus() == AssignmentExecution.Status.ACTIVE ? null : now;
        });
        assertEquals(AssignmentExecution.Status.FINISHED, finished.getStatus());
    }

    @Test
    public void thePagesSubmitInTheSteppedScreenReachesTheBackend() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        // A submitted task stays taken: submits use pool 1002, so that pool 1001 keeps the project listed for later tests.
        AssignmentData taken = take(worker, 1002L);
        open(Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent().getCommonTaskDerivedDataResolver(),
                taken.getTaskSuitePool(), taken.getAssignment(), null));
        JSONObject assignment = page.awaitToPage("assignment:resume").getJSONObject("data");
        page.fromPage(answers("assignment:submit", assignment));

        AssignmentExecution submitted = BackendStandIn.await("the submitted assignment", () -> {
            page.pump();
            AssignmentExecution now = worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(assignment.getString("id"))
                    .blockingGet().getAssignment();
            return now.getStatus() == AssignmentExecution.Status.ACTIVE ? null : now;
        });
        assertEquals(AssignmentExecution.Status.APPROVED, submitted.getStatus());

        // The screen goes on with the pool's next task; it is given back, so that no task stays taken for later tests.
        List<ActiveAssignment> next = BackendStandIn.await("the next task", () -> {
            page.pump();
            // Asks pool 1002 for its active assignments. After the submit the screen takes the
            // next task, so the list stays empty until then.
            List<ActiveAssignment> active = new TaskSuitePoolAPIRequestsImpl().fetchById(1002L, Collections.emptyList())
                    .blockingGet().getActiveAssignments();
            return active.isEmpty() ? null : active;
        });
        // Every active assignment found is fetched for its full execution and finished, however
        // many there are.
        for (ActiveAssignment active : next) {
            worker.getWorkspaceClientRequestStrategy().finishAssignmentRx(worker.getWorkspaceClientRequestStrategy()
                    .fetchAssignmentRx(active.getId()).blockingGet().getAssignment()).blockingGet();
        }
    }

    @Test
    public void afterASubmitTheSteppedScreenOpensThePoolsNextTaskUntilThePoolIsExhausted() throws Exception {
        // A worker and pool of its own, so the test can run the pool out without affecting other
        // tests.
        BackendStandIn.signIn("nexttask", "nexttask");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 3001L);
        TaskActivity screen = open(Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent()
                .getCommonTaskDerivedDataResolver(), taken.getTaskSuitePool(), taken.getAssignment(), null));
        JSONObject first = page.awaitToPage("assignment:resume").getJSONObject("data");
        page.fromPage(answers("assignment:submit", first));

        // awaitToPage removes each message it returns, so this second resume is the next task's
        // and not the first again.
        JSONObject next = page.awaitToPage("assignment:resume").getJSONObject("data");
        assertNotEquals(first.getString("id"), next.getString("id"));
        AssignmentExecution nextOnBackend = worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(next.getString("id"))
                .blockingGet().getAssignment();
        assertEquals(AssignmentExecution.Status.ACTIVE, nextOnBackend.getStatus());
        // The next task must come from the same pool and already be active on the backend.
        assertEquals(3001L, nextOnBackend.getPoolId());

        page.fromPage(answers("assignment:submit", next));
        // After the second submit no task is left in pool 3001, and the screen finishes itself.
        BackendStandIn.await("the screen's end once the pool is exhausted", () -> {
            page.pump();
            return screen.isFinishing() ? screen : null;
        });
        // The end is announced with a toast showing the EXHAUSTED error string.
        assertEquals(screen.getString(R.string.task_create_error_EXHAUSTED), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRatingGivenWhenThePoolIsExhaustedReachesTheBackend() throws Exception {
        BackendStandIn.signIn("rater", "rater");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 3002L);
        TaskActivity screen = open(Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent()
                .getCommonTaskDerivedDataResolver(), taken.getTaskSuitePool(), taken.getAssignment(), null));
        // The rating is asked for once the worker has done three tasks of the project.
        for (int i = 0; i < 3; i++) {
            // Each round waits for the current task's resume before submitting it, so three tasks
            // are done one after another.
            page.fromPage(answers("assignment:submit", page.awaitToPage("assignment:resume").getJSONObject("data")));
        }

        Dialog rating = BackendStandIn.await("the rating dialog", () -> {
            page.pump();
            // The fragment is found by its tag. getDialog is null until the fragment has built its
            // dialog, so the wait covers both steps.
            DialogFragment shown = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(RatingGatherDialog.TAG);
            return shown == null ? null : shown.getDialog();
        });
        // find searches from the common_grade view for the first RatingBar, and its last child is
        // clicked.
        ViewGroup stars = find(rating.findViewById(R.id.common_grade), RatingBar.class);
        stars.getChildAt(stars.getChildCount() - 1).performClick();
        rating.findViewById(R.id.button_positive).performClick();

        BackendStandIn.await("the screen's end", () -> {
            page.pump();
            return screen.isFinishing() ? screen : null;
        });
        // After the rating, the fetch for pool 3002 must no longer report isNeedGrade.
        assertFalse(new ExtTecAPIRequestsImpl().fetch(3002L, Collections.emptyList()).blockingGet().isNeedGrade());
    }

    @Test
    public void aTaskWhoseTimeRunsOutShowsTheTimeoutNoticeWhoseCancelClosesTheScreen() throws Exception {
        BackendStandIn.signIn("nexttask", "nexttask");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        // The expiry check below shows that this assignment's time has already run out when it is
        // taken.
        AssignmentData taken = take(worker, 3003L);
        TaskActivity screen = open(Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent()
                .getCommonTaskDerivedDataResolver(), taken.getTaskSuitePool(), taken.getAssignment(), null));
        page.awaitToPage("assignment:resume");

        // getLatestDialog gives null until a dialog has been shown, so the wait ends with the
        // timeout notice.
        Dialog notice = BackendStandIn.await("the timeout notice", () -> {
            page.pump();
            return ShadowDialog.getLatestDialog();
        });
        // The notice comes once the task's time has run out, not before.
        assertTrue(taken.getAssignment().getLocalExpirationTime() <= System.currentTimeMillis());
        // The cancel button is picked by its text within the notice's window.
        BackendStandIn.clickable(BackendStandIn.shown(notice.getWindow().getDecorView(), screen.getString(R.string.task_timeout_cancel)))
                .performClick();
        BackendStandIn.await("the screen's end", () -> {
            page.pump();
            return screen.isFinishing() ? screen : null;
        });
    }

    @Test
    public void aMapTaskSuggestedNearbyAfterASubmitOpensOnceAccepted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Both location permissions are granted before the screen opens, so it can receive the
        // simulated fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BackendStandIn.signIn("mapper", "mapper");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 4001L);
        TaskActivity screen = open(Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent()
                .getCommonTaskDerivedDataResolver(), taken.getTaskSuitePool(), taken.getAssignment(), null));
        page.fromPage(answers("assignment:submit", page.awaitToPage("assignment:resume").getJSONObject("data")));

        // The worker stands by the kiosks.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4155);
        here.setLongitude(-3.7070);
        here.setAccuracy(5);
        // The fix's time and elapsed-realtime stamps are renewed on every poll, so each simulated
        // location looks current and not stale.
        DialogFragment suggestion = BackendStandIn.await("the suggested map task", () -> {
            here.setTime(System.currentTimeMillis());
            here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(here);
            page.pump();
            // The suggestion dialog is tagged with its class name and stays null until it is
            // shown.
            return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MapTaskSuggestionDialog.class.getName());
        });
        suggestion.requireView().findViewById(R.id.btn_start).performClick();

        JSONObject next = page.awaitToPage("assignment:resume").getJSONObject("data");
        // Accepting must open the suggested suite in the pool, checked by the task suite id of the
        // next assignment.
        assertEquals("ts-4001-2", worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(next.getString("id"))
                .blockingGet().getAssignment().getTaskSuiteId());
    }

    @Test
    public void aComplaintAboutADoneTaskInTheSteppedScreenOpensTheSupportForm() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 1001L);
        // The task is finished before the screen opens, and FINISHED is also passed to taskOf, so
        // the screen opens on a done task.
        worker.getWorkspaceClientRequestStrategy().finishAssignmentRx(taken.getAssignment()).blockingGet();
        TaskActivity screen = open(Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent()
                .getCommonTaskDerivedDataResolver(), taken.getTaskSuitePool(), taken.getAssignment(), AssignmentExecution.Status.FINISHED));
        page.awaitToPage("assignment:resume");
        BackendStandIn.browserInstalled();

        // menu waits until the toolbar has the complain item enabled. performIdentifierAction then
        // fires it as a tap would.
        menu(screen, R.id.menu_item_complain_about_project).performIdentifierAction(R.id.menu_item_complain_about_project, 0);
        Dialog reasons = BackendStandIn.await("the complaint reasons", () -> {
            page.pump();
            return ShadowDialog.getLatestDialog();
        });
        // Reasons are matched by their shown text against the SPAM reason's string.
        RadioGroup choice = reasons.findViewById(R.id.custom_dialog_choice_group);
        for (int i = 0; i < choice.getChildCount(); i++) {
            RadioButton reason = (RadioButton) choice.getChildAt(i);
            if (reason.getText().toString().equals(screen.getString(ComplaintReason.SPAM.getNameRes()))) {
                reason.performClick();
            }
        }
        reasons.findViewById(R.id.custom_dialog_posivite_button).performClick();

        Intent form = BackendStandIn.await("the support form", () -> {
            page.pump();
            return shadowOf(screen).getNextStartedActivity();
        });
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertTrue(form.getDataString(), form.getDataString().contains(taken.getAssignment().getId()));
        assertTrue(form.getDataString(), form.getDataString().contains("SPAM"));
    }

    @Test
    public void aFinishChosenInTheSteppedScreensMenuEndsTheAssignment() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 1001L);
        TaskActivity screen = open(Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent()
                .getCommonTaskDerivedDataResolver(), taken.getTaskSuitePool(), taken.getAssignment(), null));
        page.awaitToPage("assignment:resume");

        // Once the item is present and enabled, its title is checked before it is fired.
        Menu menu = menu(screen, R.id.menu_item_finish);
        assertEquals(screen.getString(R.string.task_finish), menu.findItem(R.id.menu_item_finish).getTitle().toString());
        menu.performIdentifierAction(R.id.menu_item_finish, 0);
        // Finishing goes through the page, with a REQUEST whose subject is assignment:finish.
        JSONObject request = page.awaitToPage("REQUEST");
        assertEquals("assignment:finish", request.getString("subject"));
        // The reply repeats the request's id and reports success, which lets the app finish the
        // assignment on the backend.
        page.fromPage(new JSONObject().put("eventType", "RESPONSE").put("requestId", request.getString("id")).put("success", true)
                .put("data", new JSONObject()));

        AssignmentExecution finished = BackendStandIn.await("the finished assignment", () -> {
            page.pump();
            AssignmentExecution now = worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(taken.getAssignment().getId())
                    .blockingGet().getAssignment();
            return now.getStatus() == AssignmentExecution.Status.ACTIVE ? null : now;
        });
        assertEquals(AssignmentExecution.Status.FINISHED, finished.getStatus());
    }

    @Test
    public void aReserveChosenOnLeavingTheSteppedScreenIsTrackedAsAReservation() throws Exception {
        // Starts recording tracked events, so the exit choice can be read back later.
        TrackedEvents tracked = TrackedEvents.record();
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 1001L);
        TaskActivity screen = open(Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent()
                .getCommonTaskDerivedDataResolver(), taken.getTaskSuitePool(), taken.getAssignment(), null));
        page.awaitToPage("assignment:resume");

        // Going back during an active task brings up the exit dialog, which is looked for by the
        // reserve choice's text.
        screen.onBackPressed();
        String reserve = screen.getString(R.string.dialog_going_back_positive);
        Dialog exit = BackendStandIn.await("the exit dialog", () -> {
            page.pump();
            return BackendStandIn.dialog(reserve);
        });
        BackendStandIn.clickable(BackendStandIn.shown(exit.getWindow().getDecorView(), reserve)).performClick();

        List<Object> choices = BackendStandIn.await("the tracked exit", () -> {
            page.pump();
            // Reads the user_choice values of back_from_task events, which stay empty until the
            // click has been tracked.
            List<Object> tracks = tracked.values("back_from_task", "user_choice");
            return tracks.isEmpty() ? null : tracks;
        });
        assertEquals(List.of("reserve"), choices);
        // The reserved task is given back, so no task stays taken for later tests.
        worker.getWorkspaceClientRequestStrategy().finishAssignmentRx(taken.getAssignment()).blockingGet();
    }

    @Test
    public void aPositionTrackAndAProxyPostWithoutDataFromThePageAreAnswered() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        AssignmentData taken = take(worker, 1001L);
        open(Task.Companion.taskOf(DalvetoApplication.getInjectManager().getMainComponent().getCommonTaskDerivedDataResolver(),
                taken.getTaskSuitePool(), taken.getAssignment(), null));
        page.awaitToPage("assignment:resume");
        // A point that the device stored five minutes ago.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(ApplicationProvider.getApplicationContext()
                .getDatabasePath(worker.getDatabaseNameResolver().databaseName()).getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // Writes a point straight into the app database's geo_tracks table with a time five
            // minutes in the past. It is the one point that the track response below must contain.
            db.execSQL("INSERT INTO geo_tracks (provider, time, latitude, longitude, altitude, accuracy, speed, bearing)"
                    + " VALUES (0, ?, 55.76, 37.61, 150, 5, 0, 0)",
                    new Object[]{System.currentTimeMillis() - 5 * 60_000L});
        }

        // The answer comes back as a RESPONSE carrying the same id as its requestId.
        page.fromPage(new JSONObject().put("eventType", "REQUEST").put("id", "track-1").put("subject", "position:track")
                .put("data", new JSONObject().put("period", 60)));
        JSONObject track = page.awaitToPage("RESPONSE");
        assertEquals("track-1", track.getString("requestId"));
        assertTrue(track.getBoolean("success"));
        assertEquals(1, track.getJSONArray("data").length());

        // A proxy POST that carries no data field must still be answered under its own id.
        page.fromPage(new JSONObject().put("eventType", "REQUEST").put("id", "proxy-1").put("subject", "proxy")
                .put("data", new JSONObject().put("path", "service/items").put("method", "POST")));
        JSONObject proxy = page.awaitToPage("RESPONSE");
        assertEquals("proxy-1", proxy.getString("requestId"));
        // The stand-in answers every proxy path with its 404, which the page gets back: the request reached it.
        String message = proxy.getJSONObject("data").getString("message");
        assertTrue(message, message.contains("No outside service is reachable through the proxy here"));
        worker.getWorkspaceClientRequestStrategy().finishAssignmentRx(taken.getAssignment()).blockingGet();
    }

    /** What a test's screen still posts runs in that test, not in the next. */
    @After
    public void runWhatTheScreenPosted() {
        // Runs the main looper's queued work at the end of each test, so whatever the screen
        // posted runs here.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the stepped task screen for the task, and plays the workspace page's part (its script does not run under
     * Robolectric) up to its assets: once the app has loaded it, it tells the app so, and that the task's assets are
     * set up.
     */
    private TaskActivity open(Task task) throws Exception {
        // Unlike v1, the stepped screen is started from a TaskExecutionContext built around the
        // Task, with an empty list, a null and every flag false.
        TaskActivity screen = Robolectric.buildActivity(TaskActivity.class, TaskActivity.Companion.getStartIntent(
                ApplicationProvider.getApplicationContext(),
                new TaskExecutionContext(task, Collections.emptyList(), null, false, false, false, false, false, false, false)))
                .setup().get();
        // page.open finishes the load and assets handshake, so callers can wait for the resume
        // message straight away.
        page.open(screen);
        return screen;
    }

    /** The screen's toolbar menu, once it has the item, enabled. */
    private Menu menu(TaskActivity screen, int item) throws Exception {
        // The toolbar menu is filled and enabled asynchronously, so each poll pumps first. The
        // whole menu is returned so callers can both read the item and fire it.
        return BackendStandIn.await("the task menu", () -> {
            page.pump();
            // find walks the decor view depth-first and returns the first Toolbar it meets.
            Toolbar toolbar = find(screen.getWindow().getDecorView(), Toolbar.class);
            MenuItem found = toolbar.getMenu().findItem(item);
            return found == null || !found.isEnabled() ? null : toolbar.getMenu();
        });
    }
}
