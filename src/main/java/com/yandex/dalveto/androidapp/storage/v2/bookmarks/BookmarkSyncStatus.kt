/*
 * Pending-bookmark sync states; BookmarksStatusConverter maps each to its id and back.
 */
package com.yandex.dalveto.androidapp.storage.v2.bookmarks

enum class BookmarkSyncStatus(val id: Int,) {
    NOT_SYNCED(1),
    UPDATED(2)
}
