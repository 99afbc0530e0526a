package com.yandex.dalveto.androidapp.app.persistence.migrations

import i2.Migration
import m2.SupportSQLiteDatabase

class NonRoomMigrationFrom45To46 : Migration(45, 46) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // No default is given, so existing rows read NULL for pool_type.
        database.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `pool_type` TEXT")
    }

}
