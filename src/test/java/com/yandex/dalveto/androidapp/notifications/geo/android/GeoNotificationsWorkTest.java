package com.yandex.dalveto.androidapp.notifications.geo.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * With nearby-task notifications on, the scheduled geo work finds the seeded map tasks near the worker and
 * notifies of them; a tap opens the map.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoNotificationsWorkTest {

    /**
     * The zone is captured when the test instance is built, before the test changes the default,
     * so restoreTheZone can put it back for later tests in the same JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTheZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theWorkNotifiesOfMapTasksNearTheWorker() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the device's part: the app's own process, where WorkManager runs works, and the user's leave
        app.getApplicationInfo().processName = app.getPackageName();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // the screens that are up, so that the user can leave them
        List<Activity> started = new ArrayList<>();
        // The callback keeps in started exactly the activities between onStart and onStop.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { started.add(activity); }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { started.remove(activity); }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        BackendStandIn.signIn("worker", "worker");
        // the user leaves the app, at noon on the device's clock, on a validated network, standing by the seeded map tasks
        for (Activity activity : new ArrayList<>(started)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
        // This is the number of minutes since UTC midnight; an offset of (720 - minutes) minutes
        // makes local time read noon. At 09:30 UTC, minutes is 570 and the offset is +150 minutes,
        // or 9,000,000 ms; at 18:00 UTC the offset is −360 minutes.
        long minutes = System.currentTimeMillis() / 60_000 % (24 * 60);
        TimeZone.setDefault(new SimpleTimeZone((int) ((12 * 60 - minutes) * 60_000), "device"));
        BackendStandIn.validatedNetwork();
        LocationManager locations = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.7605);
        here.setLongitude(37.6095);
        // The coordinates and the 10 m accuracy stay fixed; the time is refreshed on every poll
        // below, so each simulated fix carries the current time.
        here.setAccuracy(10);

        // The properties are saved through the worker component's interactor, and blockingAwait
        // makes sure they are stored before polling starts.
        DalvetoApplication.getInjectManager().getWorkerComponent().getGeoNotificationsInteractor()
                .saveGeoPushNotificationProperties(
                        new GeoPushNotificationProperties(NotificationType.NOTIFY_ALL, NotificationFrequency.WITHOUT_RESTRICTIONS, 0))
                .blockingAwait();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The lambda re-sends the location on each attempt and returns null, meaning "not yet",
        // until the notification manager shadow holds a notification.
        List<Notification> shown = BackendStandIn.await("the geo notification", () -> {
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(here);
            return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications();
        });
        // of the seeded map tasks, one is near the worker
        assertEquals(app.getResources().getQuantityString(R.plurals.geo_notification_title, 1, 1),
                shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // a tap opens the map of available tasks
        shown.get(0).contentIntent.send();
        // The application shadow's getNextStartedActivity takes one started intent per call, so
        // other starts are passed over on successive polls until the map activity appears.
        BackendStandIn.await("the map", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && MapAvailableTaskSelectorActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }
}
