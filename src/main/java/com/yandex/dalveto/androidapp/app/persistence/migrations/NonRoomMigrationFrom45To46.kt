/*
 * Adds a nullable TEXT column pool_type to task_suite_pools_v2; existing rows get NULL and no data
 * is copied.
 */
package com.yandex.dalveto.androidapp.app.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class NonRoomMigrationFrom45To46 : Migration(45, 46) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `pool_type` TEXT")
    }

}
