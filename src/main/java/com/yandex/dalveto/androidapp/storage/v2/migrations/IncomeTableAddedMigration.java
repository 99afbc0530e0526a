/*
 * For databases older than schema 22, creates the income table with date, message, requester name,
 * amount and type columns; there is no try block, so a failure propagates to the caller.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class IncomeTableAddedMigration {
    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 22)
            db.execSQL("CREATE TABLE " + "income" + " (" +
                    "income_date" + " VARCHAR(16),"
                    + "message" + " TEXT,"
                    + "requester_name" + " VARCHAR(32),"
                    + "amount" + " REAL,"
                    + "income_type" + " VARCHAR(16) "
                    + ")"
            );
    }

    private IncomeTableAddedMigration() {
    }
}
