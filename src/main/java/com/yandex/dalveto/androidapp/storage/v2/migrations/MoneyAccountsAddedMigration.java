/*
 * For databases older than schema 6, creates the account table, holding a payment system name and
 * a free-text details column per integer _id.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class MoneyAccountsAddedMigration {
    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 6) {
            db.execSQL("CREATE TABLE " + "account" + " ("
                    + "_id" + " INTEGER PRIMARY KEY,"
                    + "payment_system" + " VARCHAR(32),"
                    + "details" + " TEXT "
                    + ")");
        }
    }
}
