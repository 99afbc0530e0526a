package com.yandex.dalveto.androidapp.storage.v2.assignments

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each row marks one assignment by id. Deleting the parent assignment row also deletes this row,
 * through the cascade.
 */
@Entity(
        tableName = AppDatabase.Tables.UPDATE_ASSIGNMENTS_TABLE_V2,
        indices = [Index("id", unique = true)],
        foreignKeys = [
            ForeignKey(
                    entity = AssignmentEntity::class,
                    parentColumns = ["id"],
                    childColumns = ["id"],
                    onDelete = ForeignKey.CASCADE
            )]
)
data class AssignmentToUpdateEntity(
        @PrimaryKey(autoGenerate = false) val id: String
)
