/*
 * Robolectric test of the settings page opened from the drawer of the signed-in main screen. It
 * signs in through BackendStandIn, opens settings and polls with row until the adult-content row
 * is laid out with an enabled switch. It then clicks the row's content and polls again for the
 * same row with the switch flipped. The tall screen from the qualifiers lets the list lay out more
 * of its rows at once.
 */
package com.yandex.dalveto.androidapp.settings;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The drawer's settings page shows the worker's adult-content switch, and a tap saves the other state for the worker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SettingsMainFragmentTest {

    /** The shown row with that title whose switch is on (true), off (false) or either (null); Robolectric lays views out as its clock moves. */
    private static SwitchPreference row(RootActivity root, String title, Boolean checked) {
        // Each call moves the main looper's clock 20 ms, so pending layout and posted work run
        // before the list is read; a polling caller advances time on every try.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ViewGroup list = root.findViewById(R.id.recyclerView);
        // Only children now attached to the list are checked. If the list does not exist yet, the
        // loop never runs and null tells the caller to try again.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof SwitchPreference) {
                SwitchPreference row = (SwitchPreference) list.getChildAt(i);
                SwitchCompat toggle = row.findViewById(R.id.switchToggle);
                // A row matches on its title text, an enabled switch and the wanted state. A row
                // whose toggle is disabled counts as not found.
                if (title.contentEquals(((TextView) row.findViewById(R.id.title)).getText())
                        && toggle.isEnabled() && (checked == null || toggle.isChecked() == checked)) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void theAdultContentSwitchIsSavedForTheWorker() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        RootActivity root = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        BackendStandIn.openFromDrawer(root, R.id.settings);
        String title = root.getString(R.string.settings__adult_allowed__title);

        // Passing null for checked accepts the switch in either state, so the test does not depend
        // on the seeded value.
        SwitchPreference adult = BackendStandIn.await("the adult content switch", () -> row(root, title, null));
        // The starting state is read so the test works whichever way the switch began.
        boolean wasOn = ((SwitchCompat) adult.findViewById(R.id.switchToggle)).isChecked();
        // The click goes to the row's content view rather than to the toggle itself.
        adult.findViewById(R.id.content).performClick();

        // Passing !wasOn waits until the row shows the switch flipped and enabled again.
        BackendStandIn.await("the switch saved the other way", () -> row(root, title, !wasOn));
    }
}
