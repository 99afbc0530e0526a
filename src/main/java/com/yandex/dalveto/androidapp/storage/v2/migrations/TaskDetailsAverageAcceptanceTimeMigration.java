/*
 * For databases older than schema 18, adds the INTEGER column average_acceptance_time_sec to
 * task_suite_pools_v2; existing pool rows read NULL there.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class TaskDetailsAverageAcceptanceTimeMigration {
    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 18) {
            db.execSQL("ALTER TABLE " + "task_suite_pools_v2" + " ADD " + "average_acceptance_time_sec" + " INTEGER");
        }
    }

    private TaskDetailsAverageAcceptanceTimeMigration() {
    }
}
