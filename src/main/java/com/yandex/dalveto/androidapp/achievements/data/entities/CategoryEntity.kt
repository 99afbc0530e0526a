/*
 * Defines the Room row for an achievement category, which achievement rows reference by uid with
 * cascading delete.
 */
package com.yandex.dalveto.androidapp.achievements.data.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

@Entity(tableName = CategoryEntity.TABLE_NAME)
data class CategoryEntity(
    @PrimaryKey @ColumnInfo(name = "uid") val uid: String,
    @Embedded(prefix = "name_") val name: LocalizedString,
    @ColumnInfo(name = "created_date") val createdDate: Long,
    @ColumnInfo(name = "order_number") val orderNumber: Int,
) {
    companion object {
        const val TABLE_NAME = "categories"
    }
}
