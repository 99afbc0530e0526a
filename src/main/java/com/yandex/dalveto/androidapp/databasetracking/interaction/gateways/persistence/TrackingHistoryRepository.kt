/*
 * Stores and reads back the latest tracking timestamp and two counts; each getter returns a
 * nullable value.
 */
package com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence

interface TrackingHistoryRepository {
    fun saveDatabaseTrackingTimestamp(timestamp: Long)

    fun saveSelectedLanguagesCount(size: Int)

    fun saveUnreadAwardsCount(size: Int)

    fun latestDatabaseTrackingTimestamp(): Long?

    fun latestSelectedLanguagesCount(): Int?

    fun latestUnreadAwardsCount(): Int?
}
