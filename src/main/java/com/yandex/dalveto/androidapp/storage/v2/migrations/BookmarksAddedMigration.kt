/*
 * Adds nullable bookmarked and ignored integer columns to task_suite_pools_v2.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

object BookmarksAddedMigration {

    @JvmStatic
    fun migrate(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Runs only for databases older than version 27: version 26 gets both columns, and 27 gets
        // neither.
        if (oldVersion < 27) {
            db.execSQL("ALTER TABLE task_suite_pools_v2 ADD bookmarked INTEGER")
            db.execSQL("ALTER TABLE task_suite_pools_v2 ADD ignored INTEGER")
        }
    }
}
