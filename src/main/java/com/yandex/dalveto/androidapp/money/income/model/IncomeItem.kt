/*
 * Models the rows of an income list as a closed hierarchy of a footer, per-day headers and income
 * entries. Each row reports its view type from IncomeType and binds itself by casting the given
 * view holder to the class it expects. sameAs decides row identity from key fields, not full
 * equality. withReplacedUnlocalizedContent swaps in fallback text, and among the items here only
 * BonusIncome changes anything.
 */
package com.yandex.dalveto.androidapp.money.income.model

import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem
import com.yandex.dalveto.androidapp.money.income.viewholder.DaySummaryViewHolder
import com.yandex.dalveto.androidapp.money.income.viewholder.IncomeViewHolder
import com.yandex.dalveto.androidapp.money.income.viewholder.NoMoreLeftFooterViewHolder
import java.math.BigDecimal
import java.util.Date

sealed class IncomeItem : ListItem() {

    /**
     * Returns the item unchanged, so callers can apply it to any item without checking its
     * subtype.
     */
    open fun withReplacedUnlocalizedContent(title: String, message: String): IncomeItem = this

    object Footer : IncomeItem() {
        override fun getViewType(): Int =
                IncomeType.FOOTER.id

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            // The cast throws ClassCastException if the holder is of another class, so the holder
            // must be of the class that goes with the FOOTER view type.
            viewHolder as NoMoreLeftFooterViewHolder
            viewHolder.bind(R.string.no_more_incomes)
        }

        /**
         * Both return true for any other item, footer or not.
         */
        override fun sameAs(other: ListItem): Boolean = true
        override fun exactlyMatches(other: ListItem): Boolean = true
    }

    data class DayHeader(val date: Date, val income: BigDecimal) : IncomeItem() {
        override fun getViewType(): Int =
                IncomeType.DAY_HEADER.id

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            viewHolder as DaySummaryViewHolder
            viewHolder.bind(this)
        }

        /**
         * Identity is the date alone, so two headers for the same date with incomes 100 and 250
         * count as the same row.
         */
        override fun sameAs(other: ListItem): Boolean = other is DayHeader && this.date == other.date

    }

    sealed class Income(
        open val date: Date,
        open val title: String,
        open val requesterName: String,
        open val totalIncome: BigDecimal
    ) : IncomeItem() {

        /**
         * Matches across subtypes on date and title only. For example, a TaskIncome and a
         * BonusIncome with the same date and title are the same row, whatever their amounts or
         * requester.
         */
        override fun sameAs(other: ListItem): Boolean {
            return (other is Income && date == other.date && title == other.title)
        }

        data class TaskAndBonusIncome(
            override val date: Date,
            override val title: String,
            override val requesterName: String,
            val taskIncome: BigDecimal,
            val bonusIncome: BigDecimal,
            override val totalIncome: BigDecimal
        ) : Income(date, title, requesterName, totalIncome)

        data class TaskIncome(
            override val date: Date,
            override val title: String,
            override val requesterName: String,
            override val totalIncome: BigDecimal
        ) : Income(date, title, requesterName, totalIncome)

        data class BonusIncome(
            override val date: Date,
            override val title: String,
            val message: String,
            override val requesterName: String,
            override val totalIncome: BigDecimal
        ) : Income(date, title, requesterName, totalIncome) {

            /**
             * Keeps own [title] and [message] unless they hold the "<Not translated>" placeholder,
             * in which case the given values are used instead.
             */
            override fun withReplacedUnlocalizedContent(title: String, message: String): IncomeItem {
                // copy keeps every other field, so a title of "<Not translated>" with message
                // "Paid" yields the given title and "Paid".
                return this.copy(
                    title = this.title.takeIf { it != "<Not translated>" } ?: title,
                    message = this.message.takeIf { it != "<Not translated>" } ?: message
                )
            }
        }

        /**
         * All three subtypes bind through this override, so each needs an IncomeViewHolder.
         */
        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            viewHolder as IncomeViewHolder
            viewHolder.bind(this)
        }

        override fun getViewType(): Int =
                IncomeType.INCOME.id
    }
}
