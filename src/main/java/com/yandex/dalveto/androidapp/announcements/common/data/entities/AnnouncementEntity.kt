/*
 * Room row for the announcements table, keyed by name, so a REPLACE insert overwrites the stored
 * JSON for that name.
 */
package com.yandex.dalveto.androidapp.announcements.common.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

@Entity(tableName = AnnouncementEntity.TABLE_NAME)
data class AnnouncementEntity(
    @PrimaryKey
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "data")
    val data: JSONObject
) {
    companion object {
        /**
         * The DAO's query names this table as a literal string, so the two must stay equal.
         */
        const val TABLE_NAME = "announcements"
    }
}
