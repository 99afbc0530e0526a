/*
 * For databases older than schema 21, adds fail_msg_code to withdraw_transaction and sets the
 * status of every withdrawal transaction to OPENED.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import android.content.ContentValues;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.money.transactions.TransactionStatus;
import com.yandex.dalveto.androidapp.storage.BaseTable;

public class TransactionErrorMsgCodeMigration {
    private TransactionErrorMsgCodeMigration() {
    }

    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion >= 21) {
            return;
        }
        // Existing rows take the column's DEFAULT value, so none of them holds NULL in
        // fail_msg_code.
        db.execSQL("ALTER TABLE " + "withdraw_transaction"
                + " ADD " + "fail_msg_code" + " TEXT DEFAULT ''"
        );
        final ContentValues values = new ContentValues();
        // The status column stores the enum constant's name; the null where clause applies it to
        // all rows.
        values.put("status", TransactionStatus.OPENED.name());
        BaseTable.update(db, "withdraw_transaction", values, null, null);
    }
}
