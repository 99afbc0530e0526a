/*
 * Declares the read side and chained write side of a store for tracking-history values: the last
 * track timestamp, the language and unread award counts, when daily notifications were last
 * tracked, and notification flags for the app and for named channels. Writes go through the Editor
 * returned by edit().
 */
package com.yandex.dalveto.androidapp.databasetracking.persistence

import com.yandex.dalveto.androidapp.core.persistence.preferences.Preferences

import java.time.Instant

interface TrackingHistoryPreferences : Preferences<TrackingHistoryPreferences.Editor> {
    fun getTimestampOfLatestTrack(): Long
    fun getSelectedLanguagesCount(): Int?
    fun getUnreadAwardsCount(): Int
    fun getLastTimeDailyNotificationWereTracked(): Instant?
    fun isNotificationsEnabledForApp(): Boolean?
    fun isNotificationsEnabledForChannel(channel: String): Boolean?

    interface Editor : Preferences.Editor {
        fun setTimestampOfLatestTrack(timestamp: Long): Editor
        fun setSelectedLanguagesCount(count: Int): Editor
        fun setUnreadAwardsCount(count: Int): Editor
        fun setLastTimeDailyNotificationWereTracked(timestamp: Instant): Editor
        fun setNotificationsEnabledForApp(enabled: Boolean): Editor
        fun setNotificationsEnabledForChannel(channel: String, enabled: Boolean): Editor
    }
}
