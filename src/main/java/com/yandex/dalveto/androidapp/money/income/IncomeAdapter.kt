/*
 * Feeds a RecyclerView with income rows of three kinds: day headers, single income entries and a
 * closing footer. Each item reports its own view type and binds itself, while onCreateViewHolder
 * only maps that type to a layout and a holder, sharing one MoneyFormatter with the header and
 * income holders. List changes go through ListAdapter, which diffs the old and new lists with
 * DIFF_CALLBACK.
 */
package com.yandex.dalveto.androidapp.money.income

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.money.income.model.IncomeItem
import com.yandex.dalveto.androidapp.money.income.model.IncomeType
import com.yandex.dalveto.androidapp.money.income.viewholder.DaySummaryViewHolder
import com.yandex.dalveto.androidapp.money.income.viewholder.IncomeViewHolder
import com.yandex.dalveto.androidapp.money.income.viewholder.NoMoreLeftFooterViewHolder
import com.yandex.dalveto.androidapp.utils.MoneyFormatter

class IncomeAdapter(private val moneyFormatter: MoneyFormatter) :
    ListAdapter<IncomeItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<IncomeItem> =
            object : DiffUtil.ItemCallback<IncomeItem>() {
                // sameAs decides whether two rows are the same entry, so DiffUtil can track moves,
                // and exactlyMatches then decides whether that row has to be rebound.
                override fun areItemsTheSame(oldItem: IncomeItem, newItem: IncomeItem): Boolean {
                    return oldItem.sameAs(newItem)
                }

                override fun areContentsTheSame(oldItem: IncomeItem, newItem: IncomeItem): Boolean {
                    return oldItem.exactlyMatches(newItem)
                }
            }
    }

    private var hasFooter = false

    override fun getItemViewType(position: Int): Int {
        // The id returned here must equal one of the IncomeType ids handled in onCreateViewHolder,
        // or creating the holder throws IllegalStateException.
        return getItem(position).getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns BaseViewHolder instances.
        onBindViewHolder(holder as BaseViewHolder, position)
    }

    override fun submitList(list: List<IncomeItem>?) {
        hasFooter = !list.isNullOrEmpty()
        super.submitList(list)
    }

    fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        val item = getItem(i)
        item.bindViewHolder(holder)
    }


    /**
     * Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            IncomeType.DAY_HEADER.id -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_income_day_header, parent, false)
                DaySummaryViewHolder(v, moneyFormatter)
            }
            IncomeType.INCOME.id -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_income, parent, false)
                IncomeViewHolder(v, moneyFormatter)
            }
            IncomeType.FOOTER.id -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_no_more_footer, parent, false)
                NoMoreLeftFooterViewHolder(v)
            }
            else -> throw IllegalStateException("viewType $viewType should not exist")
        }
    }

}
