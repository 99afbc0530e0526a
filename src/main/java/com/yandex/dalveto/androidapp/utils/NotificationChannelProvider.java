/*
 * Supplies the ids of four notification channels for Android O and later: push, rate, assignment
 * status and backend. Every getter first registers all four channels with the NotificationManager
 * and then returns its own id. This way a channel exists before any notification names it,
 * whichever getter runs first.
 */
package com.yandex.dalveto.androidapp.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.yandex.dalveto.androidapp.R;

import java.util.List;

@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelProvider {
    /**
     * The system stores channels under these ids, so changing a string registers a new channel
     * instead of renaming the old one.
     */
    private static final String BACKEND_CHANNEL_ID = "backend_notification_channel_id";
    private static final String ASSIGNMENT_CHANNEL_ID = "assignment_status_push";
    private static final String RATE_CHANNEL_ID = "rate_push";
    private static final String PUSH_CHANNEL_ID = "yandex_metrica_push";

    private NotificationChannelProvider() {
    }

    public static String getAssignmentStatusChannel(Context context) {
        updateChannels(context);
        return ASSIGNMENT_CHANNEL_ID;
    }

    public static String getBackendNotificationsChannel(Context context) {
        updateChannels(context);
        return BACKEND_CHANNEL_ID;
    }

    private static List<NotificationChannel> getChannelsList(Context context) {
        // Labels come from string resources. The push and assignment channels use IMPORTANCE_LOW,
        // and the rate and backend channels use IMPORTANCE_DEFAULT.
        return CollectionUtils.newArrayList(
                new NotificationChannel(PUSH_CHANNEL_ID, context.getString(R.string.metrica_notifications_label), NotificationManager.IMPORTANCE_LOW),
                new NotificationChannel(RATE_CHANNEL_ID, context.getString(R.string.rate_notifications_label), NotificationManager.IMPORTANCE_DEFAULT),
                new NotificationChannel(ASSIGNMENT_CHANNEL_ID, context.getString(R.string.assignment_notifications_label), NotificationManager.IMPORTANCE_LOW),
                new NotificationChannel(BACKEND_CHANNEL_ID, context.getString(R.string.backend_notifications_label), NotificationManager.IMPORTANCE_DEFAULT)
        );
    }

    public static String getMetricaNotificationsChannel(Context context) {
        updateChannels(context);
        return PUSH_CHANNEL_ID;
    }

    public static String getRateChannel(Context context) {
        updateChannels(context);
        return RATE_CHANNEL_ID;
    }

    private static void updateChannels(Context context) {
        NotificationManager notificationManager = ServiceUtils.getSystemService(context, Context.NOTIFICATION_SERVICE, NotificationManager.class);
        // The platform accepts an id that already exists without creating a duplicate, so
        // repeating this on every getter call still leaves one channel per id.
        notificationManager.createNotificationChannels(getChannelsList(context));
    }

}
