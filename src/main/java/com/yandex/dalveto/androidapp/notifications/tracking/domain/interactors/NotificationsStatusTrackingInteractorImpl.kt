/*
 * Reports whether notifications are enabled for the app and for each channel as
 * "notifications_status" events. A target is reported only when its state differs from the stored
 * one, or when a day has passed since the last full report. The stored states and the time of the
 * last daily report live in TrackingHistoryPreferences. One editor collects all the writes and
 * applies them once at the end.
 */
package com.yandex.dalveto.androidapp.notifications.tracking.domain.interactors

import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryPreferences
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger
import com.yandex.dalveto.androidapp.notifications.tracking.domain.entity.NotificationStatus
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel
import java.time.Duration
import reporting.ErrorReporter

class NotificationsStatusTrackingInteractorImpl(
    private val preferences: TrackingHistoryPreferences,
    private val dateTimeProvider: DateTimeProvider,
    private val notificationManager: DalvetoNotificationManger
) : NotificationsStatusTrackingInteractor {

    override fun track() {
        val now = dateTimeProvider.nowInstant()
        val lastDaily = preferences.getLastTimeDailyNotificationWereTracked()
        // A null timestamp means nothing has been tracked yet, so a daily report is due. With 23
        // hours elapsed it is not due; at exactly 24 hours it is, because the check is >=.
        val isDailyDue = lastDaily == null || Duration.between(lastDaily, now) >= DAILY_PERIOD
        val editor = preferences.edit()

        val appEnabled = notificationManager.areNotificationsEnabled()
        if (isDailyDue || preferences.isNotificationsEnabledForApp() != appEnabled) {
            report(APP, appEnabled)
            editor.setNotificationsEnabledForApp(appEnabled)
        }

        DalvetoNotificationChannel.values().forEach { channel ->
            val channelEnabled = notificationManager.isNotificationChannelEnabled(channel)
            if (isDailyDue || preferences.isNotificationsEnabledForChannel(channel.channelId) != channelEnabled) {
                report(channel.channelId, channelEnabled)
                editor.setNotificationsEnabledForChannel(channel.channelId, channelEnabled)
            }
        }

        // The timestamp moves only on daily reports, so reports triggered by a change do not push
        // the next daily report back.
        if (isDailyDue) {
            editor.setLastTimeDailyNotificationWereTracked(now)
        }
        editor.apply()
    }

    /**
     * The target is "app" or a channel id, and the status is sent as "enabled" or "disabled".
     */
    private fun report(target: String, enabled: Boolean) {
        ErrorReporter.report(
            EVENT,
            mapOf(
                "target" to target,
                "status" to NotificationStatus.fromNotificationsEnabledBoolean(enabled).trackingValue
            )
        )
    }

    private companion object {
        const val EVENT = "notifications_status"
        const val APP = "app"
        val DAILY_PERIOD: Duration = Duration.ofDays(1)
    }
}
