package com.yandex.dalveto.androidapp.utils.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * The app's notification channels. Android keeps the user's settings of a channel once it is
 * created, so changing a value here changes no channel already on a device.
 */
enum class DalvetoNotificationChannel(
    val channelId: String,
    private val channelName: (Context) -> CharSequence,
    private val importance: Int
) {
    ASSIGNMENT_CHANNEL("assignment_status_push", AssignmentNotificationsChannelName, NotificationManagerCompat.IMPORTANCE_LOW),
    BACKEND_CHANNEL("backend_notification_channel_id", BackendNotificationsChannelName, NotificationManagerCompat.IMPORTANCE_DEFAULT),
    GEO_CHANNEL("geo_push", GeoNotificationsChannelName, NotificationManagerCompat.IMPORTANCE_HIGH),
    BACKGROUND_LOCATION_CHANNEL("background_location_channel_id", BackgroundLocationChannelName, NotificationManagerCompat.IMPORTANCE_LOW),
    BADGES_CHANNEL("badges", BadgeUpdateChannelName, NotificationManagerCompat.IMPORTANCE_MIN);

    /**
     * Null before Android O, which has no channels, and for a channel not created yet.
     */
    fun getAndroidNotificationChannel(context: Context): NotificationChannel? =
        NotificationManagerCompat.from(context).getNotificationChannel(channelId)

    private fun createAndroidNotificationChannel(context: Context): NotificationChannel =
        NotificationChannel(channelId, channelName(context), importance).apply {
            when (this@DalvetoNotificationChannel) {
                BADGES_CHANNEL -> setShowBadge(true)
                GEO_CHANNEL -> {
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    enableLights(true)
                    enableVibration(true)
                }
                else -> Unit
            }
        }

    companion object {

        /**
         * The channels a push may name; a push naming another one, or none, goes to the backend
         * notifications channel.
         */
        private val allowedForPush = setOf(ASSIGNMENT_CHANNEL, BACKEND_CHANNEL, BADGES_CHANNEL)

        @JvmStatic
        fun initNotificationChannels(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager::class.java)
                    ?.createNotificationChannels(values().map { it.createAndroidNotificationChannel(context) })
            }
        }

        @JvmStatic
        fun findAllowedForPushChannelIdOrUseFallback(channelId: String?): String =
            allowedForPush.firstOrNull { it.channelId == channelId }?.channelId ?: BACKEND_CHANNEL.channelId
    }
}
