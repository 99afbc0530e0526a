package com.yandex.dalveto.androidapp.settings;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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

/** Job 52: the drawer's settings page shows the worker's adult-content switch, and a tap saves it for the worker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SettingsMainFragmentTest {

    /** The shown row with that title whose switch is in that state; Robolectric lays views out as its clock moves. */
    private static SwitchPreference row(RootActivity root, String title, boolean checked) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ViewGroup list = root.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof SwitchPreference) {
                SwitchPreference row = (SwitchPreference) list.getChildAt(i);
                SwitchCompat toggle = row.findViewById(R.id.switchToggle);
                if (title.contentEquals(((TextView) row.findViewById(R.id.title)).getText())
                        && toggle.isEnabled() && toggle.isChecked() == checked) {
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
        DrawerLayout drawer = root.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        root.findViewById(R.id.settings).performClick();
        // Robolectric draws no frames, so the drawer's closing slide is ended at once
        drawer.closeDrawer(GravityCompat.START, false);
        String title = root.getString(R.string.settings__adult_allowed__title);

        BackendStandIn.await("the adult content switch off", () -> row(root, title, false))
                .findViewById(R.id.content).performClick();

        BackendStandIn.await("the switch saved on", () -> row(root, title, true));
    }
}
