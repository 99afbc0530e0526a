/*
 * Adapts the tracking-history preferences to the repository gateway. Each save opens an editor,
 * sets one value and applies it. Reads turn the preferences' -1 sentinels into null.
 */
package com.yandex.dalveto.androidapp.databasetracking.persistence

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence.TrackingHistoryRepository

class TrackingHistoryRepositoryImpl(
    private val prefs: TrackingHistoryPreferences,
) : TrackingHistoryRepository {

    override fun saveDatabaseTrackingTimestamp(timestamp: Long) {
        prefs.edit()
            .also { it.setTimestampOfLatestTrack(timestamp) }
            .apply()
    }

    override fun saveSelectedLanguagesCount(count: Int) {
        prefs.edit()
            .also { it.setSelectedLanguagesCount(count) }
            .apply()
    }

    override fun saveUnreadAwardsCount(count: Int) {
        prefs.edit()
            .also { it.setUnreadAwardsCount(count) }
            .apply()
    }

    /**
     * -1 is the default for an absent key, so a timestamp of -1 saved here comes back as null.
     */
    override fun latestDatabaseTrackingTimestamp(): Long? {
        return prefs.getTimestampOfLatestTrack().takeIf { it != -1L }
    }

    /**
     * No sentinel mapping is needed here, because the preferences already return a nullable count.
     */
    override fun latestSelectedLanguagesCount(): Int? {
        return prefs.getSelectedLanguagesCount()
    }

    override fun latestUnreadAwardsCount(): Int? {
        return prefs.getUnreadAwardsCount().takeIf { it != -1 }
    }
}
