/*
 * Getting the application context starts the app's own application class. After that, the
 * injection graph yields an AppEnv, and the notification manager holds as many channels as
 * DalvetoNotificationChannel has values, including the assignment channel.
 */
package com.yandex.dalveto.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The process start builds the application's graph and sets up the notification channels. */
@RunWith(RobolectricTestRunner.class)
public class DalvetoApplicationTest {

    @Test
    public void theProcessStartBuildsTheGraphAndTheNotificationChannels() {
        DalvetoApplication app = ApplicationProvider.getApplicationContext();

        assertNotNull(DalvetoApplication.getInjectManager().getMainComponent().getAppEnv());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Matching counts mean that no value's channel is missing and no other channel was
        // created, as long as the channel ids are distinct.
        assertEquals(DalvetoNotificationChannel.values().length, notifications.getNotificationChannels().size());
        assertNotNull(notifications.getNotificationChannel(DalvetoNotificationChannel.ASSIGNMENT_CHANNEL.getChannelId()));
    }
}
