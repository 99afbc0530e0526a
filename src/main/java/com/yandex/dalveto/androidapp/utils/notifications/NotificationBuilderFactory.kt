/*
 * Creates NotificationCompat builders bound to a notification channel. Each public method picks a
 * DalvetoNotificationChannel and hands its channelId to getBuilder, and callers add the content,
 * icon and intents.
 */
package com.yandex.dalveto.androidapp.utils.notifications

import android.content.Context

import androidx.core.app.NotificationCompat

object NotificationBuilderFactory {

    @JvmStatic
    fun getAssignmentBuilder(context: Context): NotificationCompat.Builder {
        return getBuilder(context, DalvetoNotificationChannel.ASSIGNMENT_CHANNEL)
    }

    private fun getBuilder(context: Context, dalvetoChannel: DalvetoNotificationChannel): NotificationCompat.Builder {
        // The builder only records the id; on Android 8.0 and later the channel must already be
        // registered for the notification to show.
        return NotificationCompat.Builder(context, dalvetoChannel.channelId)
    }

    fun getBackendBuilder(context: Context): NotificationCompat.Builder {
        return getBuilder(context, DalvetoNotificationChannel.BACKEND_CHANNEL)
    }

    fun getBackgroundLocationBuilder(context: Context): NotificationCompat.Builder {
        return getBuilder(context, DalvetoNotificationChannel.BACKGROUND_LOCATION_CHANNEL)
    }

    fun getBadgesBuilder(context: Context): NotificationCompat.Builder {
        return getBuilder(context, DalvetoNotificationChannel.BADGES_CHANNEL)
    }

    fun getGeoBuilder(context: Context): NotificationCompat.Builder {
        return getBuilder(context, DalvetoNotificationChannel.GEO_CHANNEL)
    }
}
