/*
 * Adds a nullable text details column to the withdrawal_info table.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

object WithdrawalInfoDetailsColumnAddedMigration {

    @JvmStatic
    fun migrate(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Upgrades from version 23 or lower run the ALTER; version 24 and above skip it.
        if (oldVersion < 24) {
            db.execSQL(
                    "ALTER TABLE withdrawal_info " +
                            "ADD COLUMN details TEXT"
            )
        }
    }
}
