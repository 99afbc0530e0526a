package com.yandex.dalveto.androidapp.storage.v2.migrations

import m2.SupportSQLiteDatabase

object BookmarksAddedMigration {

    @JvmStatic
    fun migrate(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Both statements apply only when upgrading from below version 27.
        if (oldVersion < 27) {
            db.w("ALTER TABLE task_suite_pools_v2 ADD bookmarked INTEGER")
            db.w("ALTER TABLE task_suite_pools_v2 ADD ignored INTEGER")
        }
    }
}
