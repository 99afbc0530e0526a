/*
 * Declares four stored timestamps, each as a read and save pair. The getters return Long?, so a
 * value that was never saved can come back as null.
 */
package com.yandex.dalveto.androidapp.services

interface ServiceRepository {
    val lastMessagesSyncScheduleTs: Long?
    fun saveLastMessagesSyncScheduleTs(ts: Long)

    val lastLanguagesSyncScheduleTs: Long?
    fun saveLastLanguagesSyncScheduleTs(ts: Long)

    val lastProjectComplaintsSyncTs: Long?
    fun saveLastProjectComplaintsSyncTs(ts: Long)

    val lastAchievementsSyncScheduleTs: Long?
    fun saveLastAchievementsSyncScheduleTs(ts: Long)
}
