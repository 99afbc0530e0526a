/*
 * Room access to pending bookmark changes, keyed by project id. Rows are written by insert or
 * update, read by status or by project, and removed one at a time or all together.
 */
package com.yandex.dalveto.androidapp.storage.v2.bookmarks

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PendingBookmarksDao {

    /**
     * With REPLACE, inserting a projectId that already has a row overwrites it, so each project
     * keeps only its latest pending state.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: PendingBookmarksDataModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(model: PendingBookmarksDataModel)

    @Delete
    fun delete(model: PendingBookmarksDataModel)

    /**
     * Clears every pending row, whatever its status.
     */
    @Query("DELETE FROM ${PendingBookmarksDataModel.TABLE_NAME}")
    fun deleteAll()

    /**
     * If [statuses] is empty the returned list would be empty as well
     */
    @Query("SELECT * FROM ${PendingBookmarksDataModel.TABLE_NAME} WHERE status IN (:statuses)")
    fun loadAll(statuses: List<BookmarkSyncStatus>): List<PendingBookmarksDataModel>

    /**
     * Project ids with no row are skipped, and an empty list gives an empty result.
     */
    @Query("SELECT * FROM ${PendingBookmarksDataModel.TABLE_NAME} WHERE projectId IN (:projectIds)")
    fun load(projectIds: List<Long>): List<PendingBookmarksDataModel>

    /**
     * If [statuses] is empty then returned value would be null
     */
    @Query("SELECT * FROM ${PendingBookmarksDataModel.TABLE_NAME} WHERE projectId == :projectId AND status IN (:statuses)")
    fun load(projectId: Long, statuses: List<BookmarkSyncStatus>): PendingBookmarksDataModel?
}
