/*
 * Shows requester list items in a RecyclerView, where each item supplies its own view type, view
 * holder factory and binding. The listener is handed to every new view holder so it can send
 * actions back. ListAdapter diffs new lists in the background with the item callback below.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.item.RequestersListItem

class RequestersAdapter(
    private val listener: (RequestersAction) -> Unit
) : ListAdapter<RequestersListItem, RecyclerView.ViewHolder>(createItemCallback()) {

    override fun getItemViewType(position: Int): Int =
        getItem(position).getViewType()

    /**
     * The view type from getItemViewType selects the factory, so every item type needs a factory
     * registered for its view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RequestersListItem.viewHolderFactoryOf(viewType)
            .createViewHolder(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).bindViewHolder(holder)
    }

    companion object {

        /**
         * sameAs decides whether two items are the same entry, which lets moves animate;
         * exactlyMatches then decides whether that entry needs rebinding.
         */
        private fun createItemCallback() = object : DiffUtil.ItemCallback<RequestersListItem>() {

            override fun areItemsTheSame(
                oldItem: RequestersListItem,
                newItem: RequestersListItem
            ): Boolean = oldItem.sameAs(newItem)

            override fun areContentsTheSame(
                oldItem: RequestersListItem,
                newItem: RequestersListItem
            ): Boolean = oldItem.exactlyMatches(newItem)

        }

    }

}
