/*
 * Room data-access interface for the local_config table, covering lookups by type or uid, listing,
 * deleting by uid and upserting.
 */
package com.yandex.dalveto.androidapp.developer_options.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig

@Dao
interface LocalConfigDao {

    @Query("SELECT * FROM local_config " + "WHERE type = :type")
    fun selectByType(type: LocalConfig.Type): List<LocalConfigEntity>

    @Query("SELECT * FROM local_config " + "WHERE uid = :uid")
    fun selectById(uid: String): LocalConfigEntity?

    @Query("SELECT * FROM local_config ")
    fun selectAll(): List<LocalConfigEntity>

    /**
     * Returns how many rows were deleted, which is 0 when no uid matched.
     */
    @Query("DELETE FROM local_config " + "WHERE uid = :uid")
    fun deleteById(uid: String): Int

    /**
     * REPLACE overwrites any row with the same uid primary key, so this also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config: LocalConfigEntity): Long

}
