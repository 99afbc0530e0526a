/*
 * One row per project, holding the time in milliseconds when it was last shown.
 */
package com.yandex.dalveto.androidapp.storage.v2.projects

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * projectId is the primary key, so REPLACE inserts overwrite the previous timestamp.
 */
@Entity(tableName = Tables.SHOWN_PROJECTS_TABLE)
data class ShownProjectEntity(@ColumnInfo(name = ShownProjectCols.PROJECT_ID) @PrimaryKey val projectId: Long,
                              @ColumnInfo(name = ShownProjectCols.LAST_SHOWN_TIMESTAMP) val lastShownTimestamp: Long)
