/*
 * Creates the invites table, which holds a timestamp and a count.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

object ReferralTableAddedMigration {

    @JvmStatic
    fun migrate(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only databases below version 23 get the table; at 23 or above nothing runs.
        if (oldVersion < 23) {
            db.execSQL(
                    "CREATE TABLE invites ( date_ts LONG, count INT )"
            )
        }
    }
}
