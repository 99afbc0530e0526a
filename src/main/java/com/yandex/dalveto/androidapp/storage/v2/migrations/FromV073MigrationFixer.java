/*
 * Adds to databases older than schema 17 whatever they lack of the assignment update queue and
 * four task_suite_pools_v2 columns. migrate first ensures assignment_to_update exists, filling it
 * through AssignmentsRewardActualizationDbMigration when it is missing. It then opens a cursor on
 * the pools table to learn its current columns and adds each column only if it is absent. The
 * queue step and each column step catch and report their own errors, so a failing ALTER does not
 * stop the other columns from being checked.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.storage.BaseTable;

public class FromV073MigrationFixer {
    private static final String TAG = "FromV073MigrationFixer";
    private static final String POOLS_V2_TABLE_NAME = "task_suite_pools_v2";
    private static final String COLUMN_EXT_TEC_INITIALIZED = "ext_tec_initialized";

    /**
     * Returns true only when the ALTER ran without error. It returns false when the column is
     * already present or when the ALTER threw, the latter after reporting the error.
     */
    private static boolean addColumnIfNotExists(final SupportSQLiteDatabase db,
                                                final int oldVersion,
                                                final int newVersion,
                                                final Cursor cursor,
                                                final String column,
                                                final String type) {
        try {
            // The cursor's column set is fixed when it is queried, so this checks the schema as it
            // was before any column in this pass was added.
            if (cursor.getColumnIndex(column) == -1) {
                db.execSQL("ALTER TABLE " + POOLS_V2_TABLE_NAME + " ADD " + column + " " + type);
                return true;
            }
            return false;
        } catch (Exception e) {
            DbMigrationUtils.reportMigrationError(TAG, oldVersion, newVersion, e);
        }
        return false;
    }

    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion >= 17) {
            return;
        }
        try {
            migrateAssignmentsToUpdateIfNeed(db, oldVersion, newVersion);
            // Only the cursor's column names are used, never its row values.
            final Cursor cursor = BaseTable.query(db, POOLS_V2_TABLE_NAME, null, null, null, null, null, null, "1");
            try {
                addColumnIfNotExists(db, oldVersion, newVersion, cursor, "grade", "FLOAT(24)");
                addColumnIfNotExists(db, oldVersion, newVersion, cursor, "average_submit_time_sec", "INTEGER");
                addColumnIfNotExists(db, oldVersion, newVersion, cursor, "need_grade", "INTEGER");
                // ext_tec_initialized is set to 1 on every existing row only when the column was
                // just added, so values in a column that was already present are not overwritten.
                if (addColumnIfNotExists(db, oldVersion, newVersion, cursor, COLUMN_EXT_TEC_INITIALIZED, "INTEGER")) {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put(COLUMN_EXT_TEC_INITIALIZED, 1);
                    BaseTable.update(db, POOLS_V2_TABLE_NAME, contentValues, null, null);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            DbMigrationUtils.reportMigrationError(TAG, oldVersion, newVersion, e);
        }
    }

    private static void migrateAssignmentsToUpdateIfNeed(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // When the queue table already exists, its contents are left as they are and no ids
            // are re-queued.
            if (!DbMigrationUtils.isTableExists(db, "assignment_to_update")) {
                AssignmentsRewardActualizationDbMigration.migrateAssignmentsReward(db);
            }
        } catch (Exception e) {
            DbMigrationUtils.reportMigrationError(TAG, oldVersion, newVersion, e);
        }
    }
}
