/*
 * Records which award ids have been read, and each record may carry a token. Rows start without a
 * token, and update stamps every untagged row with one token. Rows can then be listed or removed
 * by that token or by award id.
 */
package com.yandex.dalveto.androidapp.achievements.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.yandex.dalveto.androidapp.achievements.data.entities.ReadAwardEntity

@Dao
interface ReadAwardDao {
    @Query("SELECT * FROM ${ReadAwardEntity.TABLE_NAME}")
    fun selectAll(): List<ReadAwardEntity>

    @Query("SELECT * FROM ${ReadAwardEntity.TABLE_NAME} WHERE token = :token")
    fun selectByToken(token: String): List<ReadAwardEntity>

    /**
     * REPLACE overwrites a row with the same award_id, so re-inserting an award id with a null
     * token clears any token it had.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(readAwards: List<ReadAwardEntity>): List<Long>

    @Query("UPDATE ${ReadAwardEntity.TABLE_NAME} SET token = :token WHERE token IS NULL")
    fun update(token: String): Int

    @Query("DELETE FROM ${ReadAwardEntity.TABLE_NAME} WHERE award_id IN (:awardIds)")
    fun deleteByIds(awardIds: List<String>): Int

    @Query("DELETE FROM ${ReadAwardEntity.TABLE_NAME} WHERE token = :token")
    fun deleteByToken(token: String): Int
}
