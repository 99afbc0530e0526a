/*
 * Marks an assignment execution, by id, as needing an update. Each row holds only that id, which
 * refers to an AssignmentExecutionEntity row.
 */
package com.yandex.dalveto.androidapp.storage.v2.assignments

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionEntity

/**
 * With CASCADE, deleting the parent execution row also deletes this marker row.
 */
@Entity(
        tableName = AssignmentsToUpdateTable.TABLE_NAME,
        indices = [Index("id", unique = true)],
        foreignKeys = [
            ForeignKey(
                    entity = AssignmentExecutionEntity::class,
                    parentColumns = ["id"],
                    childColumns = ["id"],
                    onDelete = ForeignKey.CASCADE
            )]
)
data class AssignmentToUpdateEntity(
        @PrimaryKey(autoGenerate = false) val id: String
)
