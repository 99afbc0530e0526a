/*
 * Room access for the syslog table that inserts records and keeps only a per-type number of the
 * newest rows.
 */
package com.yandex.dalveto.androidapp.analytics.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class SyslogDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insert(entity: SyslogRecordEntity): Long

    /**
     * After each insert, rows of the same type are trimmed, leaving the 20 newest ERROR rows or
     * the 100 newest EVENT rows. Under ABORT, a duplicate id throws instead of returning -1, so
     * truncate is not reached.
     */
    open fun insertAndTruncate(entity: SyslogRecordEntity) {
        val inserted = insert(entity) != -1L
        if (inserted) {
            truncate(entity.type, entity.type.limit)
        }
    }

    /**
     * Deletes every row of the type outside the :offset rows with the latest created_date, and
     * returns how many rows were deleted.
     */
    @Query("delete from syslog where type = :type and id not in (select id from syslog where type = :type order by created_date desc limit :offset)")
    abstract fun truncate(type: SyslogRecordEntity.Type, offset: Int): Int

    @Query("select * from syslog")
    abstract fun selectAll(): List<SyslogRecordEntity>

    @Query("select * from syslog where type = :type order by created_date desc")
    abstract fun selectByType(type: SyslogRecordEntity.Type): List<SyslogRecordEntity>

}
