/*
 * Room access to the time each project was last shown. Writes go through insertProjectShown, which
 * prunes old rows before saving the new one.
 */
package com.yandex.dalveto.androidapp.storage.v2.projects

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ShownProjectDao {

    /**
     * Returns null when the project has no row, either because it was never shown or because its
     * row was pruned.
     */
    @Query("SELECT * " +
            "FROM ${Tables.SHOWN_PROJECTS_TABLE} " +
            "WHERE ${ShownProjectCols.PROJECT_ID}= :projectId")
    fun getShownProjectById(projectId: Long): ShownProjectEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceShownProject(shownProject: ShownProjectEntity)

    /**
     * Only strictly older rows are deleted; a row stamped exactly at maxDateTimestamp stays.
     */
    @Query("DELETE FROM ${Tables.SHOWN_PROJECTS_TABLE} WHERE ${ShownProjectCols.LAST_SHOWN_TIMESTAMP} < :maxDateTimestamp")
    fun truncate(maxDateTimestamp: Long)

    @Transaction
    fun insertProjectShown(projectId: Long, lastShownTimestamp: Long, maxLastShownTimestampToDelete: Long) {
        truncate(maxLastShownTimestampToDelete)
        insertOrReplaceShownProject(ShownProjectEntity(projectId, lastShownTimestamp))
    }
}
