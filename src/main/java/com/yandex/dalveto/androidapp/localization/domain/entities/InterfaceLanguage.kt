/*
 * Room entity for one interface language, keyed by its LanguageId, which is stored as text through
 * LanguageIdConverter; priority_index is the column that the DAO's selectAll sorts by.
 */
package com.yandex.dalveto.androidapp.localization.domain.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.yandex.dalveto.androidapp.localization.data.persistence.LanguageIdConverter

@Entity(tableName = InterfaceLanguage.TABLE_NAME)
@TypeConverters(LanguageIdConverter::class)
data class InterfaceLanguage(
    @PrimaryKey
    val languageId: LanguageId,
    @ColumnInfo(name = "priority_index")
    val priorityIndex: Int
) {
    companion object {
        const val TABLE_NAME = "interface_languages"
    }
}
