/*
 * Registers the app's notification channels with the system once per process and hands out their
 * IDs. The first getInstance call builds the singleton, and its constructor creates six channels
 * through NotificationManager; later calls reuse that instance and ignore their context. The ID
 * getters return constants, and resolveChannelId maps any ID onto one of four known channels,
 * falling back to the push channel. NotificationChannel exists only from API 26, so the class must
 * only be used on Android O or later.
 */
package com.yandex.dalveto.androidapp.utils.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;

import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelProvider {

    /**
     * volatile so a thread reading it outside the lock in getInstance sees a fully constructed
     * instance.
     */
    private static volatile NotificationChannelProvider INSTANCE;

    private static final String PUSH_CHANNEL_ID = "yandex_metrica_push";
    private static final String ASSIGNMENT_CHANNEL_ID = "assignment_status_push";
    private static final String BACKEND_CHANNEL_ID = "backend_notification_channel_id";
    private static final String GEO_CHANNEL_ID = "geo_push";
    private static final String BACKGROUND_LOCATION_CHANNEL_ID = "background_location_channel_id";
    private static final String BADGES_CHANNEL_ID = "badges";

    /**
     * IDs that resolveChannelId accepts as they are; the geo and background location IDs are not
     * in this set, so resolving them yields the push channel ID.
     */
    private final Set<String> channels = SetsKt.setOf(
            PUSH_CHANNEL_ID,
            ASSIGNMENT_CHANNEL_ID,
            BACKEND_CHANNEL_ID,
            BADGES_CHANNEL_ID
    );

    /**
     * Runs once per process, inside the lock in getInstance, and registers all six channels in one
     * call.
     */
    private NotificationChannelProvider(Context context) {
        ServiceUtils.getSystemService(context, Context.NOTIFICATION_SERVICE, NotificationManager.class)
                .createNotificationChannels(getChannelsList(context));
    }

    private NotificationChannel createAssignmentsChannel(Context context) {
        return new NotificationChannel(ASSIGNMENT_CHANNEL_ID, context.getString(R.string.assignment_notifications_label), NotificationManager.IMPORTANCE_LOW);
    }

    private NotificationChannel createBackendChannel(Context context) {
        return new NotificationChannel(BACKEND_CHANNEL_ID, context.getString(R.string.backend_notifications_label), NotificationManager.IMPORTANCE_DEFAULT);
    }

    private NotificationChannel createBackgruondLocationChannel(Context context) {
        return new NotificationChannel(BACKGROUND_LOCATION_CHANNEL_ID,
                context.getString(R.string.settings__background_location__title),
                NotificationManager.IMPORTANCE_LOW
        );
    }

    /**
     * Minimum importance keeps these notifications quiet, while setShowBadge(true) lets them show
     * as app icon badges; the title is a format string filled with the app name.
     */
    private NotificationChannel createBadgesChannel(Context context) {
        NotificationChannel badgesChannel = new NotificationChannel(
                BADGES_CHANNEL_ID,
                context.getString(R.string.badge_update_channel_title, context.getString(R.string.app_name)),
                NotificationManager.IMPORTANCE_MIN
        );
        badgesChannel.setShowBadge(true);
        return badgesChannel;
    }

    /**
     * High importance, public lock screen visibility, lights and vibration make these
     * notifications alert the user and show their full content on the lock screen.
     */
    private NotificationChannel createGeoNotificationChannel(Context context) {
        NotificationChannel securityChannel = new NotificationChannel(
                GEO_CHANNEL_ID,
                context.getString(R.string.geo_notifications_label),
                NotificationManager.IMPORTANCE_HIGH
        );
        securityChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        securityChannel.enableLights(true);
        securityChannel.enableVibration(true);
        return securityChannel;
    }

    private NotificationChannel createMetricaPushChannel(Context context) {
        return new NotificationChannel(PUSH_CHANNEL_ID, context.getString(R.string.metrica_notifications_label), NotificationManager.IMPORTANCE_HIGH);
    }

    private List<NotificationChannel> getChannelsList(Context context) {
        return CollectionUtils.newArrayList(
                createMetricaPushChannel(context),
                createAssignmentsChannel(context),
                createBackendChannel(context),
                createGeoNotificationChannel(context),
                createBackgruondLocationChannel(context),
                createBadgesChannel(context)

        );
    }

    /**
     * Double-checked locking: the unlocked read skips synchronization once INSTANCE is set, and
     * the second read inside the lock stops two threads that both saw null from building two
     * instances. Only the call that creates the instance uses its context.
     */
    public static NotificationChannelProvider getInstance(Context context) {
        NotificationChannelProvider localInstance = INSTANCE;
        if (localInstance == null) {
            synchronized (NotificationChannelProvider.class) {
                localInstance = INSTANCE;
                if (localInstance == null) {
                    INSTANCE = localInstance = new NotificationChannelProvider(context);
                }
            }
        }
        return localInstance;
    }


    /**
     * Returns the given ID if it is one of the four in channels, otherwise PUSH_CHANNEL_ID; for
     * example "badges" stays "badges", while "geo_push" or an unknown ID becomes
     * "yandex_metrica_push".
     */
    public String resolveChannelId(String channelId) {
        if (channels.contains(channelId)) {
            return channelId;
        }

        return PUSH_CHANNEL_ID;
    }

    public String getAssignmentChannelId() {
        return ASSIGNMENT_CHANNEL_ID;
    }

    public String getBackendChannelId() {
        return BACKEND_CHANNEL_ID;
    }

    public String getBackgroundLocationChannelId() {
        return BACKGROUND_LOCATION_CHANNEL_ID;
    }

    public String getBadgesChannelId() {
        return BADGES_CHANNEL_ID;
    }

    public String getGeoChannelId() {
        return GEO_CHANNEL_ID;
    }


    public String getPushChannelId() {
        return PUSH_CHANNEL_ID;
    }

}
