/*
 * Keeps the awards table in step with a full list of awards while each award keeps its local read
 * flag. An incoming award is inserted, or, if its uid already exists, rewritten column by column.
 * Rows absent from the list are deleted afterwards. The read flag changes only through the bulk
 * update by ids.
 */
package com.yandex.dalveto.androidapp.achievements.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.yandex.dalveto.androidapp.achievements.data.entities.AwardEntity
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

@Dao
abstract class AwardDao {
    @Query("SELECT * FROM ${AwardEntity.TABLE_NAME}")
    abstract fun selectAll(): List<AwardEntity>

    /**
     * Counts rows whose is_read equals the argument. Room stores the Boolean as 0 or 1, so
     * count(false) gives the number of unread awards.
     */
    @Query("SELECT COUNT(1) FROM ${AwardEntity.TABLE_NAME} WHERE is_read = :read")
    abstract fun count(read: Boolean): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(award: AwardEntity): Long

    @Query(
        "UPDATE ${AwardEntity.TABLE_NAME} SET achievement_id = :achievementId, created_date = :createdDate, " +
                "comment = :comment, metadata = :metadata, " +
                "type = :type, level = :level WHERE uid = :uid"
    )
    /**
     * Finds the row by uid and returns the number of rows changed, which is 0 when no award has
     * that uid.
     */
    abstract fun update(
        achievementId: String,
        createdDate: Long,
        comment: LocalizedString,
        metadata: String?,
        type: String,
        level: Int?,
        uid: String,
    ): Int

    /**
     * Sets is_read on every listed uid in one statement. Ids with no row are skipped, and the
     * returned count shows how many matched.
     */
    @Query("UPDATE ${AwardEntity.TABLE_NAME} SET is_read = :read WHERE uid IN (:ids)")
    abstract fun update(read: Boolean, ids: List<String>): Int

    /**
     * An empty list matches every row, so all awards are deleted.
     */
    @Query("DELETE FROM ${AwardEntity.TABLE_NAME} WHERE uid NOT IN (:ids)")
    abstract fun deleteNotInIds(ids: List<String>): Int

    // An ignored insert returns -1; the existing row is then updated without touching its read state.
    @Transaction
    open fun upsert(awards: List<AwardEntity>) =
        awards.forEach { award ->
            if (insert(award) == -1L) {
                // For example, an award already stored as read that arrives with a new level makes
                // insert return -1. This call then changes the level while is_read stays true.
                update(
                    achievementId = award.achievementId,
                    createdDate = award.createdDate,
                    comment = award.comment,
                    metadata = award.metadata,
                    type = award.type,
                    level = award.level,
                    uid = award.uid,
                )
            }
        }

    // Upserts the given awards and deletes every stored one not among them.
    @Transaction
    open fun retainAllWithUpsert(awards: List<AwardEntity>) {
        upsert(awards)

        deleteNotInIds(
            awards.map { awardEntity ->
                awardEntity.uid
            },
        )
    }
}
