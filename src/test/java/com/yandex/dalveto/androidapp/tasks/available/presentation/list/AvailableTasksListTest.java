/*
 * Signs in and opens RootActivity on a fixed 360 by 640 dp screen. For each of the two seeded
 * project titles, the test waits for the card's title view and finds the reward view in the same
 * parent. It then waits until the reward has been laid out and checks that the two on-screen
 * rectangles do not overlap.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;
import static com.yandex.dalveto.androidapp.BackendStandIn.onScreen;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The signed-in worker's main screen lists the available projects that the backend offers, each card's title
 * and reward in places of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AvailableTasksListTest {

    /**
     * The fixed screen qualifiers make the layout, and so the overlap check, the same on every
     * run.
     */
    @Test
    public void theSeededProjectsAreListed() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        View root = Robolectric.buildActivity(RootActivity.class, main).setup().get().getWindow().getDecorView();
        for (String project : new String[] {"Is the photo a shop front?", "Check opening hours on site"}) {
            TextView title = await(project + "'s card", () -> shown(root, project));
            // The reward is looked up in the title's direct parent, so both must sit in the same
            // card layout.
            View reward = ((View) title.getParent()).findViewById(R.id.reward);
            // A height of 0 means layout has not run yet, and an overlap check on an empty
            // rectangle would prove nothing, so await retries until the view is returned.
            await(project + "'s reward laid out", () -> reward.getHeight() > 0 ? reward : null);
            // Rect.intersects uses strict comparisons, so rectangles whose edges only touch count
            // as not overlapping.
            assertFalse(project + ": the title and the reward cover one another", Rect.intersects(onScreen(title), onScreen(reward)));
        }
    }
}
