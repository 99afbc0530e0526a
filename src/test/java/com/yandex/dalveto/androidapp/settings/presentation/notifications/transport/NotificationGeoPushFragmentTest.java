/*
 * Robolectric test that walks from the drawer's settings to the notifications list, then into the
 * nearby-tasks transport screen, turns it on and leaves. No activity is started for real. For each
 * click, next takes the started Intent off the shadow application and the test builds that screen
 * by hand with Robolectric. The helper shown advances the looper clock on every poll so layout can
 * happen. The run ends by checking the result code and the state of the unique work named
 * GeoNotificationsWork.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Settings -> notifications lists the nearby-tasks entry; turning it on saves the
 * setting and schedules the geo notifications work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NotificationGeoPushFragmentTest {

    /**
     * Finds the view showing the string resource's text anywhere under the window and returns the
     * clickable view for it, or null so the caller polls again.
     */
    private static View shown(Activity screen, int text) {
        // Robolectric lays views out as its clock moves
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View found = BackendStandIn.shown(screen.getWindow().getDecorView(), screen.getString(text));
        return found == null ? null : BackendStandIn.clickable(found);
    }

    /**
     * Takes the next started Intent off the shadow application's queue and returns it only if it
     * targets the given activity. An Intent for another screen is consumed and dropped, so
     * repeated polls move past earlier starts.
     */
    private static Intent next(Application app, Class<?> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        return started != null && screen.getName().equals(started.getComponent().getClassName()) ? started : null;
    }

    @Test
    public void turningNearbyTaskNotificationsOnSchedulesTheirWork() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the device's part: the app's own process, where WorkManager runs works, and the user's leave
        app.getApplicationInfo().processName = app.getPackageName();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // signIn returns the Intent that the main screen is built with.
        RootActivity root = Robolectric.buildActivity(RootActivity.class, BackendStandIn.signIn("worker", "worker")).setup().get();
        BackendStandIn.openFromDrawer(root, R.id.settings);
        // The notifications row opens its screen through an activity start, which the next step
        // picks up from the queue.
        BackendStandIn.await("the notifications row", () -> shown(root, R.string.settings__receive_notice__title)).performClick();

        Intent list = BackendStandIn.await("the notifications screen", () -> next(app, NotificationsActivity.class));
        // The started Intent, extras included, is passed to the built activity so it sees what the
        // app sent.
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class, list).setup().get();
        BackendStandIn.await("the nearby tasks row", () -> shown(notifications, R.string.NOTIFICATION_NEARBY_TASKS)).performClick();
        Intent geo = BackendStandIn.await("the nearby tasks screen", () -> next(app, NotificationTransportsActivity.class));
        ActivityController<NotificationTransportsActivity> settings =
                Robolectric.buildActivity(NotificationTransportsActivity.class, geo).setup();
        // Turning the toggle on should reveal the type choice group, and the wait below holds
        // until that group is visible.
        settings.get().findViewById(android.R.id.toggle).performClick();
        BackendStandIn.await("the type choice", () -> settings.get().findViewById(R.id.grType).getVisibility() == View.VISIBLE ? true : null);
        // After back, the screen is expected to finish with RESULT_OK, which the next lines wait
        // for and check.
        settings.get().onBackPressed();

        BackendStandIn.await("the saved setting", () -> settings.get().isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(settings.get()).getResultCode());
        // get() blocks on the WorkManager future. Only the first entry of the unique work is
        // checked, so an empty list would fail with an index error rather than an assertion.
        List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("GeoNotificationsWork").get();
        assertEquals(WorkInfo.State.ENQUEUED, works.get(0).getState());
    }
}
