/*
 * Drives MapTaskSuggestionDialog under Robolectric. A MapTaskSuggestion is built from a leaf
 * balloon parsed from JSON, wrapped in a SuggestionViewModel and passed with a Listener to
 * getNewInstance. The first test shows the dialog in a bare FragmentActivity and reads the project
 * title, the task-suite title and the start button label from its view. It then clicks start and
 * expects exactly one accept callback and the dialog no longer added. The second test recreates
 * the activity while the dialog is showing and expects no fragment under the dialog's tag
 * afterwards. The main looper is idled after each show, click and recreate, because fragment
 * transactions run on it.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapLeafBalloon;
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapTaskSuggestionDialogTest {

    /** The leaf balloon the backend's next-task suggestion answers for the seeded bakery suite. */
    private static final String BALLOON = "{\"type\":\"MAP_LEAF_BALLOON\",\"latitude\":55.76,\"longitude\":37.61,"
            + "\"taskSuite\":{\"taskSuiteId\":\"ts-2001-1\",\"poolId\":2001,\"projectId\":102,"
            + "\"projectTitle\":\"Check opening hours on site\",\"taskSuiteTitle\":\"Bakery, 5 Tverskaya\","
            + "\"taskSuiteDescription\":\"Photograph its opening hours.\",\"reward\":0.6,"
            + "\"requesterName\":{\"EN\":\"City Guide\"},\"averageAcceptancePeriodDays\":7,\"lang\":\"EN\","
            + "\"latitude\":55.76,\"longitude\":37.61}}";

    @Test
    public void theSuggestedTaskIsShownAndStartAcceptsIt() throws Exception {
        // Both tests build the same suggestion from BALLOON, so the titles asserted below are its
        // projectTitle and taskSuiteTitle.
        MapTaskSuggestion suggestion = new MapTaskSuggestion(MapLeafBalloon.fromJson(new JSONObject(BALLOON)),
                new Position(55.759, 37.61), 111.0);
        // Records each Listener callback in order, so one assertion can check both which callback
        // ran and how many times.
        List<String> clicks = new ArrayList<>();
        MapTaskSuggestionDialog dialog = MapTaskSuggestionDialog.getNewInstance(
                new MapTaskSuggestionPresenter.SuggestionViewModel(true, suggestion),
                new MapTaskSuggestionDialog.Listener() {
                    @Override
                    public void onAcceptClick() {
                        clicks.add("accept");
                    }

                    @Override
                    public void onRejectClick() {
                        clicks.add("reject");
                    }
                });
        // setup() takes the activity through create, start and resume, so its FragmentManager can
        // show the dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        dialog.show(activity.getSupportFragmentManager(), MapTaskSuggestionDialog.class.getName());
        // show only commits a fragment transaction, and idling the main looper runs it so that
        // requireView finds a view.
        ShadowLooper.idleMainLooper();
        View root = dialog.requireView();
        assertEquals("Check opening hours on site", ((TextView) root.findViewById(R.id.tv_task_group_title)).getText().toString());
        assertEquals("Bakery, 5 Tverskaya", ((TextView) root.findViewById(R.id.tv_task_title)).getText().toString());
        Button start = root.findViewById(R.id.btn_start);
        // The label is compared with the string resource rather than a literal, so the check
        // follows whatever text the resources resolve to.
        assertEquals(activity.getString(R.string.start_now), start.getText().toString());

        start.performClick();
        // Idling again lets any dismissal started by the click complete before isAdded is read.
        ShadowLooper.idleMainLooper();

        // Comparing with a one-element list proves that accept ran exactly once and reject never
        // ran.
        assertEquals(List.of("accept"), clicks);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aDialogRestoredWhenTheScreenIsRecreatedCloses() throws Exception {
        MapTaskSuggestion suggestion = new MapTaskSuggestion(MapLeafBalloon.fromJson(new JSONObject(BALLOON)),
                new Position(55.759, 37.61), 111.0);
        // The controller is kept, and not just its activity, so that recreate can be called on it
        // later.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // These callbacks do nothing, because this test checks only what becomes of the dialog
        // itself.
        MapTaskSuggestionDialog.getNewInstance(new MapTaskSuggestionPresenter.SuggestionViewModel(true, suggestion),
                new MapTaskSuggestionDialog.Listener() {
                    @Override
                    public void onAcceptClick() {
                    }

                    @Override
                    public void onRejectClick() {
                    }
                }).show(screen.get().getSupportFragmentManager(), MapTaskSuggestionDialog.class.getName());
        ShadowLooper.idleMainLooper();

        screen.recreate();
        ShadowLooper.idleMainLooper();

        // The dialog is looked up by the same tag that show used, on the new activity's
        // FragmentManager, and null means the restored dialog did not stay.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(MapTaskSuggestionDialog.class.getName()));
    }
}
