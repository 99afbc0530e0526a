/*
 * Defines the Room row for an achievement, which is tied to a category row by a foreign key. Icon
 * ids and texts are LocalizedString values embedded under separate column prefixes. Deleting a
 * category cascades to its achievements.
 */
package com.yandex.dalveto.androidapp.achievements.data.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.yandex.dalveto.androidapp.achievements.domain.entities.AchievementType
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

@Entity(
    tableName = AchievementEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = CategoryEntity::class,
            parentColumns = ["uid"],
            childColumns = ["category_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class AchievementEntity(
    @PrimaryKey @ColumnInfo(name = "uid") val uid: String,
    @ColumnInfo(name = "category_id", index = true) val categoryId: String,
    @ColumnInfo(name = "default_icon_id") val defaultIconId: String?,
    @Embedded(prefix = "icon_id_") val iconId: LocalizedString,
    @Embedded(prefix = "name_") val name: LocalizedString,
    @Embedded(prefix = "awarding_name_") val awardingName: LocalizedString,
    @Embedded(prefix = "description_") val description: LocalizedString,
    @ColumnInfo(name = "type") val type: AchievementType,
    @ColumnInfo(name = "created_date") val createdDate: Long,
) {
    companion object {
        const val TABLE_NAME = "achievements"
    }
}
