package com.yandex.dalveto.androidapp.storage.v2.migrations

import m2.SupportSQLiteDatabase

object WithdrawalInfoDetailsColumnAddedMigration {

    @JvmStatic
    fun migrate(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Skipped when the database is already at version 24 or later.
        if (oldVersion < 24) {
            db.w(
                    "ALTER TABLE withdrawal_info " +
                            "ADD COLUMN details TEXT"
            )
        }
    }
}
