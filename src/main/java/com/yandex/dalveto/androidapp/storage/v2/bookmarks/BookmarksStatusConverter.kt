package com.yandex.dalveto.androidapp.storage.v2.bookmarks

object BookmarksStatusConverter {
    @JvmStatic
    fun toBookmarksStatusType(
        value: Int
    ): BookmarkSyncStatus = toStatus(value)

    @JvmStatic
    fun toDataInt(status: BookmarkSyncStatus): Int = status.id

    /**
     * Return [BookmarkSyncStatus] with id == [id]
     * @return status with id == [id] or [BookmarkSyncStatus.UPDATED] otherwise
     */
    private fun toStatus(id: Int): BookmarkSyncStatus {
        // Unknown ids, such as 0 or 3, read back as UPDATED instead of failing.
        return BookmarkSyncStatus.values().find { it.id == id } ?: BookmarkSyncStatus.UPDATED
    }
}
