/*
 * Room DAO for task_languages: inserts replace conflicting rows, and selectAll has no ORDER BY, so
 * the query does not fix the row order.
 */
package com.yandex.dalveto.androidapp.localization.data.persistence

import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage

@androidx.room.Dao
interface TaskLanguagesDao {

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun insertAll(interfaceLanguages: List<TaskLanguage>)

    @androidx.room.Query("SELECT * FROM task_languages")
    fun selectAll(): List<TaskLanguage>
}
