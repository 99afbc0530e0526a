/*
 * Shows the done-tasks paged list in a RecyclerView. Each DoneListItem reports a DataType, and
 * getItemViewType turns it into a DoneItemType id. RecyclerView passes that id back to
 * onCreateViewHolder, which builds the matching holder, and onBindViewHolder reads it from
 * holder.itemViewType to cast the holder and the item to types that belong together. List diffs
 * are decided by each item's own sameAs and exactlyMatches, and the constructor's presenter and
 * hint controller are handed to every assignment view and hint holder.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.money.income.viewholder.NoMoreLeftFooterViewHolder
import com.yandex.dalveto.androidapp.support.hints.HintController
import com.yandex.dalveto.androidapp.tasks.common.TooltipItemViewHolder
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DataType
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DoneListAssignmentItem
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DoneListHeaderItem
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DoneListHintItem
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DoneListItem
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DoneSnippetPresenter
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.views.DoneItemView
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.views.HeaderItemView

class DoneTasksListAdapter(
    private val doneSnippetPresenter: DoneSnippetPresenter,
    private val hintController: HintController
) : PagedListAdapter<DoneListItem, BaseViewHolder>(createDiffCallback()) {

    /**
     * Ids are the view-type integers RecyclerView stores, and they must stay distinct because both
     * onCreateViewHolder and onBindViewHolder resolve them back through valueOf.
     */
    private enum class DoneItemType(val id: Int) {
        ITEM(0),
        FOOTER(1),
        HINT(2),
        HEADER(3);

        companion object {
            // Unknown ids fall back to ITEM
            fun valueOf(id: Int): DoneItemType = values().find { it.id == id } ?: ITEM
        }
    }

    /**
     * Each DataType maps to exactly one id, and the when is exhaustive over DataType, so adding a
     * DataType forces a new case here.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)!!.type.let {
        when (it) {
            DataType.ITEM -> DoneItemType.ITEM.id
            DataType.HEADER -> DoneItemType.HEADER.id
            DataType.FOOTER -> DoneItemType.FOOTER.id
            DataType.HINT -> DoneItemType.HINT.id
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Switches on the holder's recorded view type instead of re-reading the item. Both come
        // from getItemViewType for this position, so each cast below matches the holder built in
        // onCreateViewHolder.
        val dataType = DoneItemType.valueOf(holder.itemViewType)
        when (dataType) {
            DoneItemType.ITEM -> {
                (holder as DoneTasksItemViewHolder).bind(getItem(position) as DoneListAssignmentItem)
            }
            // The footer reads no item data and always shows the same string.
            DoneItemType.FOOTER -> {
                (holder as NoMoreLeftFooterViewHolder).bind(R.string.no_more_done_tasks)
            }
            DoneItemType.HEADER -> {
                (holder as DoneTasksHeaderViewHolder).bind(getItem(position) as DoneListHeaderItem)
            }
            DoneItemType.HINT -> {
                (holder as TooltipItemViewHolder).bind((getItem(position) as DoneListHintItem).hintsEvent, hintController)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = DoneItemType.valueOf(viewType).let { dataType ->
        when (dataType) {
            DoneItemType.ITEM -> {
                // Assignment rows are built in code with a null attribute set, and every row
                // shares the adapter's presenter.
                DoneTasksItemViewHolder(DoneItemView(parent.context, null, doneSnippetPresenter))
            }
            DoneItemType.FOOTER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_no_more_footer, parent, false)
                NoMoreLeftFooterViewHolder(itemView)
            }
            DoneItemType.HEADER -> {
                DoneTasksHeaderViewHolder(HeaderItemView(parent.context, null))
            }
            DoneItemType.HINT -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.snippet_hint_layout, parent, false)
                TooltipItemViewHolder(itemView)
            }
        }
    }

    class DoneTasksItemViewHolder(private val doneItemView: DoneItemView) : BaseViewHolder(doneItemView) {
        fun bind(data: DoneListAssignmentItem) {
            doneItemView.bind(data)
        }
    }

    class DoneTasksHeaderViewHolder(private val headerItemView: HeaderItemView) : BaseViewHolder(headerItemView) {
        fun bind(data: DoneListHeaderItem) {
            headerItemView.bind(data)
        }
    }

    companion object {
        /**
         * Item identity and content equality are delegated to DoneListItem. DiffUtil only calls
         * areContentsTheSame for pairs that areItemsTheSame accepted.
         */
        private fun createDiffCallback() = object : DiffUtil.ItemCallback<DoneListItem>() {

            override fun areItemsTheSame(oldItem: DoneListItem, newItem: DoneListItem): Boolean {
                return oldItem.sameAs(newItem)
            }

            override fun areContentsTheSame(oldItem: DoneListItem, newItem: DoneListItem): Boolean {
                return oldItem.exactlyMatches(newItem)
            }

            override fun getChangePayload(oldItem: DoneListItem, newItem: DoneListItem): Any {
                // Any non-null payload makes RecyclerView rebind the existing holder in place
                // instead of animating a swap. This adapter never reads the payload, so the full
                // bind still runs.
                return Any()
            }
        }
    }

}
