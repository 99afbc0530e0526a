/*
 * Helpers shared by the migrations: a table-existence check against sqlite_master and an error
 * report tagged with the migration name and both schema versions.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

import reporting.ErrorReporter;

public class DbMigrationUtils {

    static boolean isTableExists(SupportSQLiteDatabase db, String table) {
        // Index rows in sqlite_master also carry their table's name in tbl_name, so DISTINCT
        // reduces the result to one row at most; a null cursor counts as no table.
        Cursor c = db.query("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{table});
        if (c != null) {
            int count;
            try {
                count = c.getCount();
            } finally {
                c.close();
            }
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    static void reportMigrationError(final String tag, final int oldVersion, final int newVersion,
                                     final Exception e) {
        // Example: tag RewardActMigr with versions 12 and 22 gives the message "RewardActMigr old:
        // 12 new: 22".
        ErrorReporter.report(e, String.format(Locale.ENGLISH, "%s old: %d new: %d", tag, oldVersion, newVersion));
    }
}
