/*
 * Brings the assignment execution table up to schema 17 by adding six nullable timestamp columns
 * and filling them from each row's status, submitted_time and expiration_time. migrate adds the
 * columns first. It then walks every row with a cursor and writes the derived timestamps back by
 * _id. It also queues in assignment_to_update the ids of rows whose status counts as submitted but
 * that carry no submitted time. Any exception stops the remaining steps and goes to
 * DbMigrationUtils.reportMigrationError instead of propagating out of migrate.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.storage.v2.DbUtils;

public class AssignmentTimestampColumnsMigration {
    private static final String TAG = "AssTssColsMigration";
    private static final String V16_TABLE_NAME_ASSEX = "assignment_execution_v2";
    private static final String V16_TABLE_NAME_ASSEX_TO_UPDATE = "assignment_to_update";
    private static final String V16_ASSEX_TO_UPDATE_COLUMN_ID = "_id";
    private static final String V16_ASSEX_COLUMN_ID = "_id";
    private static final String V17_COLUMN_CREATED_TS = "created_ts";
    private static final String V17_COLUMN_SUBMITTED_TS = "submitted_ts";
    private static final String V17_COLUMN_ACCEPTED_TS = "accepted_ts";
    private static final String V17_COLUMN_REJECTED_TS = "rejected_ts";
    private static final String V17_COLUMN_SKIPPED_TS = "skipped_ts";
    private static final String V17_COLUMN_EXPIRED_TS = "expired_ts";

    private AssignmentTimestampColumnsMigration() {
    }

    /**
     * True for the three statuses APPROVED, REJECTED and SUBMITTED; SKIPPED, EXPIRED and any other
     * status give false.
     */
    private static boolean isSomeSubmittedStatus(AssignmentExecution.Status status) {
        return AssignmentExecution.Status.APPROVED == status ||
                AssignmentExecution.Status.REJECTED == status ||
                AssignmentExecution.Status.SUBMITTED == status;
    }

    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases at version 17 or later are skipped, so the ALTER statements below run at most
        // once per upgrade path.
        if (oldVersion >= 17) {
            return;
        }

        try {
            // The columns must exist before the per-row update below writes to them; each new
            // column starts as NULL in every existing row.
            db.execSQL("ALTER TABLE " + V16_TABLE_NAME_ASSEX + " ADD " + V17_COLUMN_CREATED_TS + " INTEGER");
            db.execSQL("ALTER TABLE " + V16_TABLE_NAME_ASSEX + " ADD " + V17_COLUMN_SUBMITTED_TS + " INTEGER");
            db.execSQL("ALTER TABLE " + V16_TABLE_NAME_ASSEX + " ADD " + V17_COLUMN_ACCEPTED_TS + " INTEGER");
            db.execSQL("ALTER TABLE " + V16_TABLE_NAME_ASSEX + " ADD " + V17_COLUMN_REJECTED_TS + " INTEGER");
            db.execSQL("ALTER TABLE " + V16_TABLE_NAME_ASSEX + " ADD " + V17_COLUMN_SKIPPED_TS + " INTEGER");
            db.execSQL("ALTER TABLE " + V16_TABLE_NAME_ASSEX + " ADD " + V17_COLUMN_EXPIRED_TS + " INTEGER");

            Cursor cursor = BaseTable.query(db, V16_TABLE_NAME_ASSEX, null, null, null, null, null, null);
            // A null cursor ends the migration with the new columns added but left NULL.
            if (cursor == null) {
                return;
            }
            try {
                while (cursor.moveToNext()) {
                    String assexId = CursorUtils.getString(cursor, "_id");
                    AssignmentExecution.Status status = AssignmentExecution.Status.valueOfSafe(CursorUtils.getString(cursor, "status"));
                    Long submittedTime = CursorUtils.getNullableLong(cursor, "submitted_time");
                    long expirationTime = CursorUtils.getLong(cursor, "expiration_time");

                    ContentValues contentValues = new ContentValues();
                    // created_ts falls back to 0 when there is no submitted time, while
                    // submitted_ts stays NULL. Example: APPROVED with submitted_time 1000 gives
                    // created 1000, submitted 1000, accepted 1000, and rejected, skipped and
                    // expired NULL. EXPIRED with submitted_time NULL and expiration_time 5000
                    // gives created 0, submitted NULL and expired 5000.
                    contentValues.put(V17_COLUMN_CREATED_TS, submittedTime == null ? 0 : submittedTime);
                    contentValues.put(V17_COLUMN_SUBMITTED_TS, submittedTime);
                    contentValues.put(V17_COLUMN_ACCEPTED_TS, status == AssignmentExecution.Status.APPROVED ? submittedTime : null);
                    contentValues.put(V17_COLUMN_REJECTED_TS, status == AssignmentExecution.Status.REJECTED ? submittedTime : null);
                    contentValues.put(V17_COLUMN_SKIPPED_TS, status == AssignmentExecution.Status.SKIPPED ? submittedTime : null);
                    contentValues.put(V17_COLUMN_EXPIRED_TS, status == AssignmentExecution.Status.EXPIRED ? expirationTime : null);

                    // Conflict algorithm 0 is SQLiteDatabase.CONFLICT_NONE; the row is matched by
                    // its _id, passed as a bound argument.
                    db.update(V16_TABLE_NAME_ASSEX, 0, contentValues, V16_ASSEX_COLUMN_ID + " = ?", new String[]{assexId});

                    // Example: a SUBMITTED row with NULL submitted_time is queued in
                    // assignment_to_update; a SKIPPED row with NULL submitted_time is not.
                    if (submittedTime == null && isSomeSubmittedStatus(status)) {
                        upsertToUpdateV16(db, assexId);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when an update inside the loop
                // throws.
                cursor.close();
            }
        } catch (Exception e) {
            DbMigrationUtils.reportMigrationError(TAG, oldVersion, newVersion, e);
        }
    }

    /**
     * CONFLICT_REPLACE on the _id key means queuing the same id twice still leaves exactly one row
     * for it.
     */
    public static void upsertToUpdateV16(SupportSQLiteDatabase db, String assignmentId) {
        BaseTable.insertWithOnConflict(db,
                V16_TABLE_NAME_ASSEX_TO_UPDATE,
                null,
                DbUtils.singletonContentValue(V16_ASSEX_TO_UPDATE_COLUMN_ID, assignmentId),
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
