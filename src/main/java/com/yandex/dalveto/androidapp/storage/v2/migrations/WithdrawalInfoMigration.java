/*
 * For databases older than schema 20, creates the withdrawal_info table and adds one row for each
 * of five payment systems. Each row stores the system's name in payment_system and a NULL
 * min_amount. _id is never supplied, so SQLite assigns it.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;
import com.yandex.dalveto.androidapp.storage.BaseTable;

public class WithdrawalInfoMigration {

    private WithdrawalInfoMigration() {}

    private static ContentValues createContentValues(final PaymentSystem<?, ?> paySystem) {
        final ContentValues contentValues = new ContentValues();

        contentValues.put("payment_system", paySystem.name());
        // The cast selects the put(String, Double) overload; a bare null matches several overloads
        // and would not compile.
        contentValues.put("min_amount", (Double) null);

        return contentValues;
    }

    private static void insertWithdrawalInfo(SupportSQLiteDatabase db, final PaymentSystem<?, ?> paySystem) {
        // _id is left out of the values, so SQLite gives each inserted row a new id.
        BaseTable.insertWithOnConflict(db,
                "withdrawal_info", null, createContentValues(paySystem), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 20) {
            db.execSQL("CREATE TABLE " + "withdrawal_info" + " ( "
                + "_id"
                + " INTEGER PRIMARY KEY, "

                + "payment_system"
                + " VARCHAR(32), "

                + "min_amount"
                + " REAL"

                + ")"
            );

            // On the freshly created table, insertion order fixes the ids: the first system listed
            // gets _id 1, the next 2, and so on.
            insertWithdrawalInfo(db, PaymentSystems.YOOMONEY);
            insertWithdrawalInfo(db, PaymentSystems.PAYPAL);
            insertWithdrawalInfo(db, PaymentSystems.SKRILL);
            insertWithdrawalInfo(db, PaymentSystems.PRIVATBANK);
            insertWithdrawalInfo(db, PaymentSystems.PAPARA);
        }
    }
}
