package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.clickable;
import static com.yandex.dalveto.androidapp.BackendStandIn.dialog;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.ActiveAssignment;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.observers.TestObserver;

/**
 * Each test reserves a task through project 102's map selector, as a worker goes: the project's card, its preview's "Choose task",
 * then a tap on the map where the place is (a pin of several places zooms in when tapped) and a button of the place's
 * card under the map. Each test gives back the task it reserved.
 */
@RunWith(RobolectricTestRunner.class)
public class MapAvailableTaskSelectorActivityTest {

    private ActivityController<RootActivity> rootScreen;
    private RootActivity root;
    private ActivityController<MapAvailableTaskSelectorActivity> selectorScreen;

    /** A reserved place's task is listed among the worker's reserved tasks, as the app reads them back. */
    @Test
    public void aReservedTaskIsListedAmongTheReservedOnes() throws Exception {
        View selector = openPlace("reserver", "Bakery, 5 Tverskaya", new Point(55.76, 37.61));
        clickable(shown(selector, root.getString(R.string.button_reserve_task))).performClick();
        await("the reservation's message", () -> String.valueOf(ShadowToast.getTextOfLatestToast())
                .startsWith(root.getString(R.string.task_reserve_success, "")) ? true : null);
        selectorScreen.pause().stop();
        rootScreen.restart().resume();

        BackendStandIn.openFromDrawer(root, R.id.tasks_reserved);
        await("the reserved task among the reserved ones", () -> {
            Fragment reserved = root.getSupportFragmentManager()
                    .findFragmentByTag("com.yandex.dalveto.androidapp.DalvetoScreen$ReservedTasksListScreen");
            return reserved == null || reserved.getView() == null ? null : shown(reserved.getView(), "Check opening hours on site");
        });
    }

    /**
     * The backend takes no task of the project before its data policy is accepted; the sheet shows, and once
     * it is accepted there the reservation goes through.
     */
    @Test
    public void theDataPolicyAcceptedOnTheSheetLetsTheTaskBeReserved() throws Exception {
        View selector = openPlace("newcomer", "Pharmacy, 12 Arbat", new Point(55.75, 37.59));
        clickable(shown(selector, root.getString(R.string.button_reserve_task))).performClick();
        Fragment sheet = await("the data policy sheet", () -> {
            Fragment shown = selectorScreen.get().getSupportFragmentManager().findFragmentByTag("data_policy_bottom_sheet");
            return shown == null || shown.getView() == null ? null : shown;
        });
        sheet.getView().findViewById(R.id.custom_dialog_posivite_button).performClick();
        Dialog acceptance = await("the acceptance dialog", () -> dialog(root.getString(R.string.accept_button)));
        clickable(shown(acceptance.getWindow().getDecorView(), root.getString(R.string.accept_button))).performClick();
        await("the reservation's message", () -> String.valueOf(ShadowToast.getTextOfLatestToast())
                .startsWith(root.getString(R.string.task_reserve_success, "")) ? true : null);
    }

    /**
     * Signs in, opens the map selector from the project's preview and taps the map at the place until its card shows.
     * A screen that the next one covers is paused and stopped, as Android does.
     */
    private View openPlace(String login, String title, Point place) throws Exception {
        Intent main = BackendStandIn.signIn(login, login);
        rootScreen = Robolectric.buildActivity(RootActivity.class, main).setup();
        root = rootScreen.get();
        View list = root.getWindow().getDecorView();
        // The project's card stands under the first project's card and a tip: the list is scrolled to it, as a worker would.
        clickable(await("the project's card", () -> {
            RecyclerView cards = list.findViewById(R.id.recycler_view);
            if (cards != null) {
                cards.scrollBy(0, 100);
            }
            return shown(list, "Check opening hours on site");
        })).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        Intent preview = await("the preview", () -> Shadows.shadowOf(app).getNextStartedActivity());
        ActivityController<TaskPreviewActivity> previewScreen = Robolectric.buildActivity(TaskPreviewActivity.class, preview).setup();
        rootScreen.pause().stop();
        View details = previewScreen.get().getWindow().getDecorView();
        clickable(await("the choose button", () -> shown(details, app.getString(R.string.button_choose_task)))).performClick();
        Intent map = await("the map selector", () -> Shadows.shadowOf(app).getNextStartedActivity());
        selectorScreen = Robolectric.buildActivity(MapAvailableTaskSelectorActivity.class, map).setup();
        previewScreen.pause().stop();
        View selector = selectorScreen.get().getWindow().getDecorView();
        MapView mapView = await("the map", () -> find(selector));
        for (int tap = 0; tap < 12 && shown(selector, title) == null; tap++) {
            ScreenPoint at = mapView.worldToScreen(place);
            long time = SystemClock.uptimeMillis();
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.getX(), at.getY(), 0));
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, at.getX(), at.getY(), 0));
            // The map's work (its answer, then its pins, two at a time) runs on the looper and on io threads.
            for (int wait = 0; wait < 30 && shown(selector, title) == null; wait++) {
                await("the map's work", () -> true);
                Thread.sleep(50);
            }
        }
        return await("the place's card", () -> shown(selector, title) == null ? null : selector);
    }

    private static MapView find(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MapView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Skips the worker's active tasks of the project's pool, so that its places are free again for the next run. */
    @After
    public void giveBack() throws Exception {
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        if (worker == null) {
            return;
        }
        TestObserver<List<TaskSuitePoolsGroup>> groups = worker.getTaskSuitePoolsManager().getPoolsByProjectIds(List.of(102L)).test();
        for (TaskSuitePoolsGroup group : await("the project's pools", () -> groups.values().isEmpty() ? null : groups.values().get(0))) {
            for (TaskSuitePool pool : group.getPools()) {
                for (ActiveAssignment active : pool.getActiveAssignments()) {
                    TestObserver<AssignmentExecutionAction> skip = worker.getAssignmentProvider().fetchLocalOrRemoteRx(active.getId())
                            .flatMap(worker.getAssignmentManager()::skipRx).test();
                    await("the given back task", () -> skip.values().isEmpty() ? null : skip.values().get(0));
                }
            }
        }
    }
}
