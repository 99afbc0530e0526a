/*
 * For databases at schema 12 through 15, adds four columns to task_suite_pools_v2 and marks every
 * existing pool with ext_tec_initialized set to 1.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import android.content.ContentValues;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.storage.BaseTable;

public class TaskDetailsColumnsAddedMigration {
    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Both bounds are exclusive: oldVersion 12 to 15 runs, while 11 and 16 are skipped.
        if (11 < oldVersion && oldVersion < 16) {
            db.execSQL("ALTER TABLE " + "task_suite_pools_v2" + " ADD " + "grade" + " FLOAT(24)");
            db.execSQL("ALTER TABLE " + "task_suite_pools_v2" + " ADD " + "average_submit_time_sec" + " INTEGER");
            db.execSQL("ALTER TABLE " + "task_suite_pools_v2" + " ADD " + "ext_tec_initialized" + " INTEGER");
            db.execSQL("ALTER TABLE " + "task_suite_pools_v2" + " ADD " + "need_grade" + " INTEGER");
            // The update has a null where clause, so every row present now gets 1; rows inserted
            // later are not touched by it.
            ContentValues contentValues = new ContentValues();
            contentValues.put("ext_tec_initialized", 1);
            BaseTable.update(
                    db, "task_suite_pools_v2", contentValues, null, null);
        }
    }
}
