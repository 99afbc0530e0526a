/*
 * Stores achievement rows with Room and brings them in line with a full incoming list. Each
 * achievement is first inserted with conflicts ignored, and a row whose uid already exists is
 * updated in place instead. retainAllWithUpsert then deletes rows whose uid is absent from the
 * list, and it does all of this inside one transaction.
 */
package com.yandex.dalveto.androidapp.achievements.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.yandex.dalveto.androidapp.achievements.data.entities.AchievementEntity

@Dao
abstract class AchievementDao {
    @Query("SELECT * FROM ${AchievementEntity.TABLE_NAME}")
    abstract fun selectAll(): List<AchievementEntity>

    /**
     * Returns the new rowid, or -1 when a row with the same uid exists. upsert relies on that -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(achievements: AchievementEntity): Long

    /**
     * Finds the row by its uid primary key, rewrites every other column and returns how many rows
     * changed.
     */
    @Update
    abstract fun update(achievement: AchievementEntity): Int

    /**
     * With an empty list the NOT IN test is true for each row, so every achievement is deleted.
     */
    @Query("DELETE FROM ${AchievementEntity.TABLE_NAME} WHERE uid NOT IN (:ids)")
    abstract fun deleteNotInIds(ids: List<String>): Int

    // An ignored insert returns -1, in which case the existing row is updated instead.
    @Transaction
    open fun upsert(achievements: List<AchievementEntity>) =
        achievements.forEach { achievement ->
            if (insert(achievement) == -1L) {
                // For example, with [a, b] where only a is stored, a's insert returns -1 and a is
                // updated here, while b is simply inserted.
                update(achievement)
            }
        }

    // Upserts the given achievements and deletes every stored one not among them.
    @Transaction
    open fun retainAllWithUpsert(achievements: List<AchievementEntity>) {
        upsert(achievements)

        deleteNotInIds(
            achievements.map { achievement ->
                achievement.uid
            }
        )
    }
}
