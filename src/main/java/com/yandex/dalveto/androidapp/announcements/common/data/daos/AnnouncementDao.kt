/*
 * Reads and writes one JSON blob per announcement name in the announcements table through Room.
 */
package com.yandex.dalveto.androidapp.announcements.common.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.yandex.dalveto.androidapp.announcements.common.data.entities.AnnouncementEntity
import org.json.JSONObject

@Dao
abstract class AnnouncementDao {
    /**
     * Returns null when no row has this name; name is the primary key, so at most one row matches.
     */
    @Query(value = "SELECT data FROM announcements WHERE name = :name")
    abstract fun select(name: String): JSONObject?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(announcementEntity: AnnouncementEntity)
}
