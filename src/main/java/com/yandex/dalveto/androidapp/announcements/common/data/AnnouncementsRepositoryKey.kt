package com.yandex.dalveto.androidapp.announcements.common.data

/**
 * Keys for stored announcement state: one fixed key for map tasks, and remote keys built from an
 * id plus UNIQUE_REMOTE_ANNOUNCEMENT_PREFIX, so "abc" becomes
 * "UNIQUE_REMOTE_ANNOUNCEMENT_PREFIX_abc".
 */
sealed class AnnouncementsRepositoryKey private constructor(open val value: String) {
    object MapTasksAnnouncement : AnnouncementsRepositoryKey(KnownKeys.MAP_TASKS_ANNOUNCEMENT.value)

    class RemoteAnnouncement(value: String) : AnnouncementsRepositoryKey(UNIQUE_REMOTE_ANNOUNCEMENT_PREFIX + value)

    enum class KnownKeys(val value: String) {
        MAP_TASKS_ANNOUNCEMENT("map_tasks_announcement")
    }
}
