/*
 * Holds one withdrawal as an immutable value: the account, the amount, start and end timestamps,
 * status, failure text and code, and receipt status. WithdrawTransactionFactory builds it from
 * JSON or a database row, and WithdrawTransactionsTable reads the getters to store it.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import com.yandex.dalveto.androidapp.money.accounts.associated.Account;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public class WithdrawTransaction {
    /**
     * Taken from the JSON id field or the _id column; a missing JSON id becomes 0.
     */
    private final long id;
    private final Account account;
    private final BigDecimal amount;
    /**
     * Timestamps are plain longs. The version-7 upgrade step marks every row with a zero start
     * timestamp as OPENED.
     */
    private final long startTs;
    private final long endTs;
    private final TransactionStatus status;
    private final String failMsg;
    private final String failMsgCode;
    /**
     * Stored as an integer column through ReceiptStatusPersistenceConverter; JSON without a
     * receipt object yields ReceiptStatus.NONE.
     */
    private final ReceiptStatus receiptStatus;

    public WithdrawTransaction(final long id,
                               final Account account,
                               final BigDecimal amount,
                               final long startTs,
                               final long endTs,
                               final TransactionStatus status,
                               final String failMsg,
                               final String failMsgCode,
                               final ReceiptStatus receiptStatus) {
        this.id = id;
        this.account = account;
        this.amount = amount;
        this.startTs = startTs;
        this.endTs = endTs;
        this.status = status;
        this.failMsg = failMsg;
        this.failMsgCode = failMsgCode;
        this.receiptStatus = receiptStatus;
    }

    public Account getAccount() {
        return account;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public long getEndTs() {
        return endTs;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public String getFailMsgCode() {
        return failMsgCode;
    }

    public long getId() {
        return id;
    }

    public ReceiptStatus getReceiptStatus() {
        return receiptStatus;
    }

    public long getStartTs() {
        return startTs;
    }

    /**
     * Values built on the JSON and cursor paths come from TransactionStatus.valueOfSafe, which
     * never returns null.
     */
    @NotNull
    public TransactionStatus getStatus() {
        return status;
    }
}
