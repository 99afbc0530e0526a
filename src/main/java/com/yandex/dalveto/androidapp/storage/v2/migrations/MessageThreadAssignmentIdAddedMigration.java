/*
 * For databases older than schema 19, adds a VARCHAR(32) thread_assignment_id column to
 * msg_pending_thread_info; existing rows read NULL there.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class MessageThreadAssignmentIdAddedMigration {
    private MessageThreadAssignmentIdAddedMigration() {
    }

    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 19) {
            db.execSQL("ALTER TABLE " + "msg_pending_thread_info" +
                    " ADD " + "thread_assignment_id" + " VARCHAR(32)");
        }
    }
}
