/*
 * Wraps a WithdrawTransaction together with the row's expanded and cancelling flags. It exposes
 * the transaction's fields through read-only getters and tells the list differ how rows match and
 * what has changed.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.money.accounts.associated.Account
import com.yandex.dalveto.androidapp.money.transactions.ReceiptStatus
import com.yandex.dalveto.androidapp.money.transactions.TransactionStatus
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransaction
import java.math.BigDecimal

data class TransactionViewModel(
    val transaction: WithdrawTransaction,
    val isExpanded: Boolean,
    val isCancelling: Boolean
) : AdapterItem {
    override val itemId: Long get() = transaction.id
    val account: Account get() = transaction.account
    val failMsg: String? get() = transaction.failMsg
    val failMsgCode: String? get() = transaction.failMsgCode
    val receiptStatus: ReceiptStatus get() = transaction.receiptStatus
    val startTs: Long get() = transaction.startTs
    val amount: BigDecimal get() = transaction.amount
    val status: TransactionStatus get() = transaction.status

    /**
     * Rows match by transaction id, so toggling a flag updates the existing row instead of
     * replacing it.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is TransactionViewModel && itemId == other.itemId
    }

    override fun areContentsTheSame(other: AdapterItem): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun getChangePayload(other: AdapterItem): Any? {
        // Any change in isExpanded yields the marker, even when other fields changed too, and the
        // delegate then animates the bubble.
        return if ((other as TransactionViewModel).isExpanded != isExpanded) MESSAGE_EXPANDING_CHANGED
        else super.getChangePayload(other)
    }

    companion object {
        /**
         * A plain Object, so a payload list matches it only by identity.
         */
        val MESSAGE_EXPANDING_CHANGED = Any()
    }
}
