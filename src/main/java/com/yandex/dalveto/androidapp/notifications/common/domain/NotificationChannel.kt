/*
 * Holds a notification channel's id and whether it is switched on.
 */
package com.yandex.dalveto.androidapp.notifications.common.domain

import android.app.NotificationManager
import androidx.core.app.NotificationChannelCompat

data class NotificationChannel(
    val id: String,
    val enabled: Boolean
) {
    companion object {
        fun fromNotificationChannel(notificationChannel: NotificationChannelCompat): NotificationChannel {
            // Only IMPORTANCE_NONE counts as disabled, so a channel at IMPORTANCE_LOW, for
            // example, is reported as enabled.
            return NotificationChannel(
                id = notificationChannel.id,
                enabled = notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
            )
        }
    }
}
