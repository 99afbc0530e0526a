/*
 * Defines a Room row marking one award id as read, with an optional token that stays null until
 * stamped.
 */
package com.yandex.dalveto.androidapp.achievements.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ReadAwardEntity.TABLE_NAME)
data class ReadAwardEntity(
    @PrimaryKey @ColumnInfo(name = "award_id") val awardId: String,
    @ColumnInfo(name = "token") val token: String? = null,
) {
    companion object {
        const val TABLE_NAME = "read_awards"
    }
}
