/*
 * Room row for one project's pending bookmark change: whether the project is bookmarked or
 * ignored, and its sync state.
 */
package com.yandex.dalveto.androidapp.storage.v2.bookmarks

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * projectId is the primary key, so a project has at most one pending row.
 */
@Entity(tableName = PendingBookmarksDataModel.TABLE_NAME)
data class PendingBookmarksDataModel(

    @PrimaryKey
    var projectId: Long,

    @ColumnInfo(name = "bookmarked")
    var bookmarked: Boolean,

    @ColumnInfo(name = "ignored")
    var ignored: Boolean,

    @ColumnInfo(name = "status", typeAffinity = ColumnInfo.INTEGER)
    var status: BookmarkSyncStatus,
) {
    companion object {
        const val TABLE_NAME = "pending_bookmarks"
    }
}
