/*
 * Shows LocalConfigListItem rows in a RecyclerView. Each item reports its own view type and binds
 * itself, and holders come from a factory looked up by that type. Holders receive
 * interactionListener, so row interactions leave the adapter as Wish actions.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.item.LocalConfigListItem

class LocalConfigAdapter(
    private val interactionListener: (LocalConfigAction.Wish) -> Unit
) : ListAdapter<LocalConfigListItem, RecyclerView.ViewHolder>(createItemCallback()) {

    override fun getItemViewType(position: Int): Int =
        getItem(position).getViewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        getItem(position).bindViewHolder(holder)

    /**
     * viewType is the value an item returned from getViewType, so the factory must map it back to
     * a holder that the same item kind can bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LocalConfigListItem.getViewHolderFactory(viewType)
            .createViewHolder(parent, interactionListener)

    companion object {
        private fun createItemCallback(): DiffUtil.ItemCallback<LocalConfigListItem> =
            object : DiffUtil.ItemCallback<LocalConfigListItem>() {

                private val emptyPayload = Any()

                override fun areContentsTheSame(
                    oldItem: LocalConfigListItem,
                    newItem: LocalConfigListItem
                ): Boolean = oldItem.exactlyMatches(newItem)

                override fun areItemsTheSame(
                    oldItem: LocalConfigListItem,
                    newItem: LocalConfigListItem
                ): Boolean = oldItem.sameAs(newItem)

                // A non-null payload for every changed item lets RecyclerView rebind the existing
                // holder in place instead of animating a change with a second holder.
                override fun getChangePayload(
                    oldItem: LocalConfigListItem,
                    newItem: LocalConfigListItem
                ): Any = emptyPayload
            }
    }
}
