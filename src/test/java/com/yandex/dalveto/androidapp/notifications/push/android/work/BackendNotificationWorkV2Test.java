/*
 * Feeds a version-2 backend push straight into the Firebase message receiver service and checks
 * what BackendNotificationWorkV2 does with it. receivePushFor sets the process name and
 * notification permission, signs in, builds the push bundle for the given user_id and delivers it.
 * The first test waits for a notification and checks its title, its text and the view intent it
 * carries. The second test waits for the work tagged with the class name to finish, then expects
 * FAILED with nothing shown.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.yandex.crowd.core.platformservices.gms.push.FirebaseMessageReceiver;
import com.yandex.dalveto.androidapp.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A backend push (version 2) about a new message becomes a notification that opens the messages; one for another account is dropped. */
@RunWith(RobolectricTestRunner.class)
public class BackendNotificationWorkV2Test {

    /** Signs in and hands the receiver a new-message push (version 2) addressed to that user id. */
    private static Application receivePushFor(String userId) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the device's part: the app's own process, where WorkManager runs works, and the user's leave to notify
        app.getApplicationInfo().processName = app.getPackageName();
        // The sign-in here decides which user_id counts as this account: the tests expect "1" to
        // be shown and "2" to be dropped.
        BackendStandIn.signIn("worker", "worker");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle push = new Bundle();
        push.putString("notification_version", "2");
        push.putString("notification_id", "WORKER_NEW_MESSAGE");
        push.putString("push_id", "push-1");
        push.putString("user_id", userId);
        // Both fields are JSON strings; their "default" entries become the notification's title
        // and text, as the first test asserts.
        push.putString("localized_title", "{\"default\": \"New message\"}");
        push.putString("localized_message", "{\"default\": \"Street Data Lab wrote to you\"}");

        // The service is created through Robolectric and onMessageReceived is called directly,
        // with a RemoteMessage built from the bundle, in place of a real delivery.
        Robolectric.buildService(FirebaseMessageReceiver.class).create().get().onMessageReceived(new RemoteMessage(push));
        return app;
    }

    @Test
    public void aNewMessagePushShowsANotificationThatOpensTheMessages() throws Exception {
        Application app = receivePushFor("1");

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> shown = BackendStandIn.await("the notification",
                () -> shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications());
        Notification notification = shown.get(0);
        assertEquals("New message", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Street Data Lab wrote to you", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("dalveto://messages", opens.getDataString());
    }

    @Test
    public void aPushForAnotherAccountIsDropped() throws Exception {
        Application app = receivePushFor("2");

        WorkManager works = WorkManager.getInstance(app);
        WorkInfo work = BackendStandIn.await("the push's work done", () -> {
            // The poll returns null while no work with the class-name tag exists or while the
            // first one is still running.
            List<WorkInfo> infos = works.getWorkInfosByTag(BackendNotificationWorkV2.class.getName()).get();
            return infos.isEmpty() || !infos.get(0).getState().isFinished() ? null : infos.get(0);
        });
        // A push for another account leaves its work FAILED rather than SUCCEEDED, and no
        // notification is posted.
        assertEquals(WorkInfo.State.FAILED, work.getState());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
