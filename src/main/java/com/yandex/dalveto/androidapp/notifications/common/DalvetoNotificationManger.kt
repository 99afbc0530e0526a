/*
 * Declares the notification queries the app relies on: whether notifications are on overall, the
 * channel list with enabled flags, and a check for one channel.
 */
package com.yandex.dalveto.androidapp.notifications.common

import com.yandex.dalveto.androidapp.notifications.common.domain.NotificationChannel
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel

interface DalvetoNotificationManger {
    fun areNotificationsEnabled(): Boolean
    val notificationChannels: List<NotificationChannel>
    fun isNotificationChannelEnabled(channel: DalvetoNotificationChannel): Boolean
}
