/*
 * Room DAO for the interface language table: inserts overwrite rows that share a language id, and
 * selectAll returns every row ordered by ascending priority index.
 */
package com.yandex.dalveto.androidapp.localization.data.persistence

import com.yandex.dalveto.androidapp.localization.domain.entities.InterfaceLanguage

@androidx.room.Dao
interface InterfaceLanguagesDao {

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun insertAll(languages: List<InterfaceLanguage>)

    @androidx.room.Query("SELECT * FROM ${InterfaceLanguage.TABLE_NAME} ORDER BY priority_index ASC")
    fun selectAll(): List<InterfaceLanguage>
}
