/*
 * Backs the tracking-history preferences with Android SharedPreferences, using one fixed key per
 * value and a key built from the channel name for per-channel flags. Reads go straight to prefs.
 * Writes are staged on a SharedPreferences.Editor wrapped by EditorImpl, and each setter returns
 * that same editor so calls chain before the caller applies them.
 */
package com.yandex.dalveto.androidapp.databasetracking.persistence

import android.content.SharedPreferences

import com.yandex.dalveto.androidapp.core.persistence.preferences.AbstractPreferencesEditor

import java.time.Instant

import com.yandex.dalveto.androidapp.preferences.PreferenceValues

class TrackingHistoryPreferencesImpl(
    private val prefs: SharedPreferences,
) : TrackingHistoryPreferences {

    /**
     * Falls back to -1 when the key is absent, so a stored -1 reads the same as no value; the
     * repository relies on this sentinel.
     */
    override fun getTimestampOfLatestTrack(): Long {
        return prefs.getLong(KEY_LATEST_TRACK_TIMESTAMP, -1L)
    }

    override fun getSelectedLanguagesCount(): Int? {
        return PreferenceValues.readInt(prefs, KEY_SELECTED_LANGUAGES_COUNT)
    }

    /**
     * Uses the same -1 sentinel as the track timestamp when nothing is stored.
     */
    override fun getUnreadAwardsCount(): Int {
        return prefs.getInt(KEY_UNREAD_AWARDS_COUNT, -1)
    }

    /**
     * The value is stored as epoch milliseconds, and a missing value stays null instead of
     * becoming an Instant.
     */
    override fun getLastTimeDailyNotificationWereTracked(): Instant? {
        return PreferenceValues.readLong(prefs, KEY_LAST_TIME_DAILY_NOTIFICATION_WERE_TRACKED)?.let { Instant.ofEpochMilli(it) }
    }

    override fun isNotificationsEnabledForApp(): Boolean? {
        return PreferenceValues.readBoolean(prefs, KEY_NOTIFICATIONS_ENABLED_FOR_APP)
    }

    /**
     * The channel fills the %s slot, so channel "news" reads the key
     * notifications_enabled_for_channel_news.
     */
    override fun isNotificationsEnabledForChannel(channel: String): Boolean? {
        return PreferenceValues.readBoolean(prefs, KEY_NOTIFICATIONS_ENABLED_FOR_CHANNEL.format(channel))
    }

    override fun edit(): TrackingHistoryPreferences.Editor {
        return EditorImpl(prefs.edit())
    }

    /**
     * Setters only stage values on the wrapped SharedPreferences editor; nothing is persisted
     * until the edit is applied or committed.
     */
    private class EditorImpl(editor: SharedPreferences.Editor) : AbstractPreferencesEditor(editor), TrackingHistoryPreferences.Editor {

        override fun setTimestampOfLatestTrack(timestamp: Long): EditorImpl {
            editor.putLong(KEY_LATEST_TRACK_TIMESTAMP, timestamp)
            return this
        }

        override fun setSelectedLanguagesCount(count: Int): EditorImpl {
            editor.putInt(KEY_SELECTED_LANGUAGES_COUNT, count)
            return this
        }

        override fun setUnreadAwardsCount(count: Int): EditorImpl {
            editor.putInt(KEY_UNREAD_AWARDS_COUNT, count)
            return this
        }

        /**
         * Stored as epoch milliseconds to match how the getter rebuilds the Instant, so
         * sub-millisecond precision is dropped.
         */
        override fun setLastTimeDailyNotificationWereTracked(timestamp: Instant): EditorImpl {
            editor.putLong(KEY_LAST_TIME_DAILY_NOTIFICATION_WERE_TRACKED, timestamp.toEpochMilli())
            return this
        }

        override fun setNotificationsEnabledForApp(enabled: Boolean): EditorImpl {
            editor.putBoolean(KEY_NOTIFICATIONS_ENABLED_FOR_APP, enabled)
            return this
        }

        override fun setNotificationsEnabledForChannel(channel: String, enabled: Boolean): EditorImpl {
            editor.putBoolean(KEY_NOTIFICATIONS_ENABLED_FOR_CHANNEL.format(channel), enabled)
            return this
        }
    }

    companion object {
        private const val KEY_LATEST_TRACK_TIMESTAMP = "latest_track_timestamp"
        private const val KEY_SELECTED_LANGUAGES_COUNT = "selected_languages_count"
        private const val KEY_UNREAD_AWARDS_COUNT = "unread_awards_count"
        private const val KEY_LAST_TIME_DAILY_NOTIFICATION_WERE_TRACKED = "last_time_daly_notification_were_tracked"
        private const val KEY_NOTIFICATIONS_ENABLED_FOR_APP = "notifications_enabled_for_app"
        private const val KEY_NOTIFICATIONS_ENABLED_FOR_CHANNEL = "notifications_enabled_for_channel_%s"
    }
}
