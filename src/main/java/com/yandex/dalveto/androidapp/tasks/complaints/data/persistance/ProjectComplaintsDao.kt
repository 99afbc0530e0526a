/*
 * Room data access for the project complaints table, covering reading one project's rows,
 * inserting with replace on conflict, wiping the table, and replaceAll, which runs the wipe and
 * insert in one transaction so they commit together.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.data.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint

@Dao
abstract class ProjectComplaintsDao {
    @Query("select * from ${ProjectComplaint.TABLE_NAME} where project_id = :projectId")
    abstract fun selectByProjectId(projectId: Long): List<ProjectComplaint>

    /**
     * Rows that clash on the (type, project_id) key overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(complaints: List<ProjectComplaint>)

    @Query("delete from ${ProjectComplaint.TABLE_NAME}")
    abstract fun deleteAll()

    /**
     * Open so that Room's generated subclass can wrap it in a transaction. An empty list leaves
     * the table empty.
     */
    @Transaction
    open fun replaceAll(complaints: List<ProjectComplaint>) {
        deleteAll()
        insertAll(complaints)
    }
}
