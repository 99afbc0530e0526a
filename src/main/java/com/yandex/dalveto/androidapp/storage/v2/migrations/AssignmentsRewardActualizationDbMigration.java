/*
 * Records the id of every row of assignment_execution_v2 in a single-column assignment_to_update
 * table, for databases older than schema 15. migrate wraps the work and reports any exception
 * instead of throwing it. migrateAssignmentsReward is also called directly by
 * FromV073MigrationFixer, and there exceptions reach that caller.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.storage.v2.DbUtils;

public class AssignmentsRewardActualizationDbMigration {

    private static final String TAG = "RewardActMigr";

    private AssignmentsRewardActualizationDbMigration() {
    }

    /**
     * IF NOT EXISTS leaves an existing table and its rows untouched, so calling this again does
     * not fail.
     */
    public static void createIfNotExistsV15(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "assignment_to_update" + " ( "
                + "_id VARCHAR(32) PRIMARY KEY"  // only id
                + " )");
    }

    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 15) {
            try {
                migrateAssignmentsReward(db);
            } catch (Exception e) {
                DbMigrationUtils.reportMigrationError(TAG, oldVersion, newVersion, e);
            }
        }
    }

    public static void migrateAssignmentsReward(SupportSQLiteDatabase db) {
        // The table must exist before upsertV15 inserts into it below.
        createIfNotExistsV15(db);

        Cursor cursor = BaseTable.query(db, "assignment_execution_v2", new String[]{"_id"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String assignmentId = CursorUtils.getString(cursor, "_id");

                upsertV15(db, assignmentId);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * _id is the primary key and CONFLICT_REPLACE replaces a matching row, so each id is stored
     * once however many times it is inserted.
     */
    public static void upsertV15(SupportSQLiteDatabase db, String assignmentId) {
        BaseTable.insertWithOnConflict(db,
                "assignment_to_update",
                null,
                DbUtils.singletonContentValue("_id", assignmentId),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

}
