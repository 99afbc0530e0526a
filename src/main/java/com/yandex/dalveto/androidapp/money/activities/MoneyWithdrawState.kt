/*
 * Holds the money withdraw screen's content and turns it into the ordered list of adapter items.
 * Each update method returns a copy with one part replaced. The list order is announcement (if
 * present), wallets, earnings goal, then header, transaction rows and footer. Because data class
 * copy() is shallow, the expanded and cancelling flag arrays are one pair of objects for a state
 * and everything derived from it. Writing a flag through any copy therefore also changes
 * isExpanded and isCancelling on older copies.
 */
package com.yandex.dalveto.androidapp.money.activities

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list.toDiffItem
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentation
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel
import com.yandex.dalveto.androidapp.goals.earnings.presentation.list.EarningsGoalViewModel
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.money.accounts.WalletsInfo
import com.yandex.dalveto.androidapp.money.activities.views.delegates.TransactionViewModel
import com.yandex.dalveto.androidapp.money.activities.views.delegates.TransactionsBottomViewModel
import com.yandex.dalveto.androidapp.money.activities.views.delegates.TransactionsHeaderViewModel
import com.yandex.dalveto.androidapp.money.activities.views.delegates.WalletsViewModel
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransaction
import java.util.Optional
import androidx.collection.LongSparseArray
import java.util.concurrent.TimeUnit

/**
 * Adds the item only when it is non-null, so an absent announcement leaves no empty slot in the
 * list.
 */
private fun <T : Any> MutableList<T>.addNotNull(item: T?) {
    item?.let { add(it) }
}

data class MoneyWithdrawState @JvmOverloads constructor(
    private val walletsViewModel: WalletsViewModel = WalletsViewModel(
        itemId = WALLETS_ITEM_ID
    ),
    private val transactionsHeaderViewModel: TransactionsHeaderViewModel = TransactionsHeaderViewModel(
        itemId = TRANSACTIONS_HEADER_ITEM_ID
    ),
    private val transactionsBottomViewModel: TransactionsBottomViewModel = TransactionsBottomViewModel(
        itemId = TRANSACTIONS_BOTTOM_ITEM_ID
    ),
    private val transactionViewModels: List<TransactionViewModel> = emptyList(),
    private val earningsGoalViewModel: EarningsGoalViewModel = EarningsGoalViewModel.Empty(itemId = EARNINGS_GOAL_ITEM_ID),
    // Per-transaction flags keyed by transaction id, shared between copies of the state
    private val expandedTransactions: LongSparseArray<Boolean> = LongSparseArray(),
    private val cancellingTransactions: LongSparseArray<Boolean> = LongSparseArray(),
    private val announcemetViewModel: AdapterItem? = null
) {

    /**
     * Transaction ids that were never flagged read as false, so new transactions show as not
     * cancelling.
     */
    fun isCancelling(transaction: WithdrawTransaction): Boolean = cancellingTransactions.get(transaction.id, false)

    /**
     * Likewise, unflagged ids read as false, so new transactions start collapsed.
     */
    fun isExpanded(transaction: WithdrawTransaction): Boolean = expandedTransactions.get(transaction.id, false)

    fun toList(): List<AdapterItem> {
        val result = mutableListOf<AdapterItem>()
        result.addNotNull(announcemetViewModel)
        result.add(walletsViewModel)
        result.add(earningsGoalViewModel)
        // The header and footer are added only around at least one row, so an empty history shows
        // just the wallets and goal rows, plus any announcement.
        if (transactionViewModels.isNotEmpty()) {
            result.add(transactionsHeaderViewModel)
            result.addAll(transactionViewModels)
            result.add(transactionsBottomViewModel)
        }
        return result
    }

    fun updateWith(walletsInfo: WalletsInfo) : MoneyWithdrawState {
        return copy(walletsViewModel = walletsViewModel.copy(walletsInfo = walletsInfo))
    }

    fun updateWithCancelling(transaction: WithdrawTransaction, cancelling: Boolean) : MoneyWithdrawState {
        // The flag is stored before copying so that a later updateWith(transactions, ...) rebuilds
        // this row with it. The write also reaches every state sharing the array.
        cancellingTransactions.put(transaction.id, cancelling)

        return copy(transactionViewModels = this.transactionViewModels.map {
            // Rows are matched by itemId against the transaction id. If no row matches, the row
            // list is unchanged but the flag stays stored.
            if (it.itemId == transaction.id) {
                TransactionViewModel(transaction, isExpanded(transaction), cancelling)
            } else {
                it
            }
        })

    }

    fun updateWithExpanded(transaction: WithdrawTransaction, expanded: Boolean) : MoneyWithdrawState {
        expandedTransactions.put(transaction.id, expanded)

        // Only the matching row is rebuilt. It keeps its stored cancelling flag while taking the
        // new expanded value.
        return copy(transactionViewModels = this.transactionViewModels.map {
            if (it.itemId == transaction.id) {
                TransactionViewModel(transaction, expanded, isCancelling(transaction))
            } else {
                it
            }
        })
    }

    fun updateWithScrollTo(paymentSystemScrollTo: PaymentSystem<*, *>?) : MoneyWithdrawState {
        return copy(walletsViewModel = walletsViewModel.copy(paymentSystemScrollTo = paymentSystemScrollTo))
    }

    fun updateWith(warningState: MoneyWarningState?) : MoneyWithdrawState {
        return copy(walletsViewModel = walletsViewModel.copy(walletsViewModel.itemId, walletsViewModel.walletsInfo, warningState))
    }

    fun updateWith(
        transactions: List<WithdrawTransaction>,
        receiptsButtonVisible: Boolean
    ): MoneyWithdrawState {
        // The whole row list is replaced. Each new row reads both flags from the shared arrays, so
        // a transaction expanded before a refresh stays expanded after it.
        return copy(
            transactionsHeaderViewModel = transactionsHeaderViewModel.copy(isReceiptsButtonVisible = receiptsButtonVisible),
            transactionViewModels = transactions.map {
                TransactionViewModel(
                    it,
                    isExpanded(it),
                    isCancelling(it)
                )
            }
        )
    }

    fun updateWith(optGoal: Optional<EarningsGoal>) : MoneyWithdrawState {
        // Both branches reuse the current item id, so switching between Empty and Present keeps
        // the same adapter slot. The goal duration is computed in days and then passed to
        // EarningsGoalDurationViewModel.valueOf.
        val earningsGoal: EarningsGoalViewModel = if (optGoal.isPresent()) {
            val goal = optGoal.get()
            EarningsGoalViewModel.Present(
                itemId = earningsGoalViewModel.itemId,
                isClosed = goal.isClosed,
                duration = EarningsGoalDurationViewModel.valueOf(goal.calculateTimeDuration(timeUnit = TimeUnit.DAYS)),
                amount = goal.targetAmount
            )
        } else EarningsGoalViewModel.Empty(itemId = earningsGoalViewModel.itemId)
        return copy(earningsGoalViewModel = earningsGoal)
    }

    fun updateWith(
        announcemets: List<RemoteAnnouncementPresentation>,
        localizationService: LocalizationService, type: RemoteAnnouncementType
    ): MoneyWithdrawState {
        // Only the first announcement is shown. An empty list yields null, which removes the
        // announcement row from toList.
        val announcemet = announcemets.firstOrNull()
        return copy(
            announcemetViewModel = announcemet?.toDiffItem(localizationService, type)
        )
    }

    companion object {
        /**
         * These fixed ids count down from Long.MAX_VALUE and are distinct from one another. This
         * keeps the wallets, header, footer and goal rows identifiable apart from transaction
         * rows, whose ids come from transactions.
         */
        private const val WALLETS_ITEM_ID: Long = Long.MAX_VALUE - 1
        private const val TRANSACTIONS_HEADER_ITEM_ID: Long = Long.MAX_VALUE - 2
        private const val TRANSACTIONS_BOTTOM_ITEM_ID: Long = Long.MAX_VALUE - 3
        private const val EARNINGS_GOAL_ITEM_ID: Long = Long.MAX_VALUE - 4
    }
}
