/*
 * Defines the Room row for one award, keyed by uid, with its read flag, localized comment and
 * optional metadata and level.
 */
package com.yandex.dalveto.androidapp.achievements.data.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

@Entity(tableName = AwardEntity.TABLE_NAME)
data class AwardEntity(
    @PrimaryKey @ColumnInfo(name = "uid") val uid: String,
    @ColumnInfo(name = "achievement_id") val achievementId: String,
    @ColumnInfo(name = "is_read") val isRead: Boolean,
    @ColumnInfo(name = "created_date") val createdDate: Long,
    @Embedded(prefix = "comment_") val comment: LocalizedString,
    @ColumnInfo(name = "metadata") val metadata: String?,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "level") val level: Int?,
) {
    companion object {
        const val TABLE_NAME = "awards"
    }
}
