/*
 * Implements ServiceRepository on top of ServicePreferences, with one key constant for each
 * timestamp. Saves go through putLong and apply, which update the in-memory map at once and write
 * to disk in the background. Reads go through PreferenceValues.readLong, which turns the stored
 * value into a nullable Long.
 */
package com.yandex.dalveto.androidapp.services

import com.yandex.dalveto.androidapp.preferences.PreferenceValues

class ServiceRepositoryImpl(private val preferences: ServicePreferences) : ServiceRepository {
    /**
     * How an absent key maps to null is decided by PreferenceValues.readLong, not here.
     */
    override val lastMessagesSyncScheduleTs: Long?
        get() = PreferenceValues.readLong(preferences, ServicePreferences.Key.LAST_MESSAGES_SYNC_TS)

    /**
     * apply returns before the disk write finishes and reports no failure, so a crash right after
     * a save can lose the value even though reads in this process already see it.
     */
    override fun saveLastMessagesSyncScheduleTs(ts: Long) {
        preferences.edit()
            .putLong(ServicePreferences.Key.LAST_MESSAGES_SYNC_TS, ts)
            .apply()
    }

    override fun saveLastLanguagesSyncScheduleTs(ts: Long) {
        preferences.edit()
            .putLong(ServicePreferences.Key.LAST_LANGUAGES_SYNC_TS, ts)
            .apply()
    }

    override fun saveLastProjectComplaintsSyncTs(ts: Long) {
        preferences.edit()
            .putLong(ServicePreferences.Key.LAST_PROJECT_COMPLAINTS_SYNC_TS, ts)
            .apply()
    }

    override val lastLanguagesSyncScheduleTs: Long?
        get() = PreferenceValues.readLong(preferences, ServicePreferences.Key.LAST_LANGUAGES_SYNC_TS)

    override val lastProjectComplaintsSyncTs: Long?
        get() = PreferenceValues.readLong(preferences, ServicePreferences.Key.LAST_PROJECT_COMPLAINTS_SYNC_TS)

    override val lastAchievementsSyncScheduleTs: Long?
        get() = PreferenceValues.readLong(preferences, ServicePreferences.Key.LAST_ACHIEVEMENTS_SYNC_TS)

    /**
     * Every save writes one key in its own editor, so saving several timestamps gives separate
     * apply calls.
     */
    override fun saveLastAchievementsSyncScheduleTs(ts: Long) {
        preferences.edit()
            .putLong(ServicePreferences.Key.LAST_ACHIEVEMENTS_SYNC_TS, ts)
            .apply()
    }
}
