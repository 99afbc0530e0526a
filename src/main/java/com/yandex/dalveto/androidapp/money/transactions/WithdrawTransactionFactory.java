/*
 * Builds WithdrawTransaction values either from a database cursor or from fields that are already
 * parsed, with the account still in JSON form. The class cannot be instantiated.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import android.database.Cursor;

import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsJsonSerializer;

import java.math.BigDecimal;

import org.json.JSONObject;

public class WithdrawTransactionFactory {
    private WithdrawTransactionFactory() {
    }

    /**
     * Delegates to WithdrawTransactionsTable.fromCursor, so the cursor must already be positioned
     * on a row of that table.
     */
    public static WithdrawTransaction from(final Cursor cursor) {
        return WithdrawTransactionsTable.fromCursor(cursor);
    }

    /**
     * Only the account is converted, through AccountsJsonSerializer; every other argument goes to
     * the constructor unchanged.
     */
    public static WithdrawTransaction from(final long _id,
                                           final JSONObject account,
                                           final BigDecimal amount,
                                           final long startTs,
                                           final long endTs,
                                           final TransactionStatus status,
                                           final String failMsg,
                                           final String failMsgCode,
                                           final ReceiptStatus receiptStatus) {
        return new WithdrawTransaction(
                _id,
                AccountsJsonSerializer.fromJson(account),
                amount,
                startTs,
                endTs,
                status,
                failMsg,
                failMsgCode,
                receiptStatus);
    }
}
