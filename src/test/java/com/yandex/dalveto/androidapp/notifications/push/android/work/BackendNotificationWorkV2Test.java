package com.yandex.dalveto.androidapp.notifications.push.android.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.yandex.crowd.core.platformservices.gms.push.FirebaseMessageReceiver;
import com.yandex.dalveto.androidapp.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 62: a backend push (version 2) about a new message becomes a notification that opens the messages. */
@RunWith(RobolectricTestRunner.class)
public class BackendNotificationWorkV2Test {

    @Test
    public void aNewMessagePushShowsANotificationThatOpensTheMessages() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the device's part: the app's own process, where WorkManager runs works, and the user's leave to notify
        app.getApplicationInfo().processName = app.getPackageName();
        BackendStandIn.signIn("worker", "worker");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle push = new Bundle();
        push.putString("notification_version", "2");
        push.putString("notification_id", "WORKER_NEW_MESSAGE");
        push.putString("push_id", "push-1");
        push.putString("user_id", "1");
        push.putString("localized_title", "{\"default\": \"New message\"}");
        push.putString("localized_message", "{\"default\": \"Street Data Lab wrote to you\"}");

        Robolectric.buildService(FirebaseMessageReceiver.class).create().get().onMessageReceived(new RemoteMessage(push));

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
}
