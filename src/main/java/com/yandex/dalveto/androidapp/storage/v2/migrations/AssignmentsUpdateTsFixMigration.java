/*
 * For databases older than schema 14, caps last_modified_time at expiration_time on EXPIRED
 * assignment executions with one UPDATE statement; a failure is reported rather than thrown.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public class AssignmentsUpdateTsFixMigration {
    private static final String TAG = "UpdateTsFixMigration";

    private AssignmentsUpdateTsFixMigration() {
    }

    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 14) {
            try {
                // Example: an EXPIRED row with last_modified_time 9000 and expiration_time 7000 is
                // set to 7000. A row with 6000 is left as is, as are rows in any other status.
                db.execSQL(String.format(Locale.ENGLISH,
                        "UPDATE %s SET %s = %s WHERE %s = '%s' AND %s > %s",
                        "assignment_execution_v2",
                        "last_modified_time",
                        "expiration_time",
                        "status",
                        "EXPIRED",
                        "last_modified_time",
                        "expiration_time"
                ));
            } catch (Exception e) {
                DbMigrationUtils.reportMigrationError(TAG, oldVersion, newVersion, e);
            }
        }
    }
}
