/*
 * Answers the notification queries using a platform NotificationManagerCompat built from the given
 * context. The per-channel check is handed to NotificationSettingsRequester.
 */
package com.yandex.dalveto.androidapp.notifications.common

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.yandex.dalveto.androidapp.notifications.common.domain.NotificationChannel
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationSettingsRequester
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel
import com.yandex.dalveto.androidapp.utils.notifications.areNotificationsEnabled

class DalvetoNotificationMangerImpl(
    private val context: Context
) : DalvetoNotificationManger {

    /**
     * Created once per instance and reused by every query below.
     */
    private val notificationManger = NotificationManagerCompat.from(context)

    override fun areNotificationsEnabled(): Boolean =
        notificationManger.areNotificationsEnabled(context)

    override fun isNotificationChannelEnabled(channel: DalvetoNotificationChannel): Boolean =
        NotificationSettingsRequester.isNotificationChannelEnabled(
            context,
            channel
        )

    /**
     * Recomputed on each read. Every channel the platform reports is mapped to its id and enabled
     * flag, so the list follows the user's current settings.
     */
    override val notificationChannels: List<NotificationChannel>
        get() = notificationManger.getNotificationChannelsCompat()
            .map { NotificationChannel.fromNotificationChannel(it) }
}
