/*
 * Shows events-history items in a RecyclerView. Every item uses the same syslog row layout inside
 * an EventViewHolder, and each item binds itself to that holder. A DiffUtil callback works out
 * list changes from the items' own sameAs and exactlyMatches checks.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.item.EventViewHolder
import com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.item.EventsHistoryListItem

class EventsHistoryAdapter : ListAdapter<EventsHistoryListItem, RecyclerView.ViewHolder>(createItemCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).bindViewHolder(holder)
    }

    /**
     * viewType is ignored, so every row, whatever its item, is inflated from the one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val eventView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_syslog, parent, false)
        return EventViewHolder(eventView)
    }

    companion object {

        private fun createItemCallback() = object : DiffUtil.ItemCallback<EventsHistoryListItem>() {
            private val emptyPayload = Any()

            override fun areContentsTheSame(oldItem: EventsHistoryListItem, newItem: EventsHistoryListItem): Boolean = oldItem.exactlyMatches(newItem)

            override fun areItemsTheSame(oldItem: EventsHistoryListItem, newItem: EventsHistoryListItem): Boolean = oldItem.sameAs(newItem)

            // A non-null payload for every changed item lets the default item animator reuse the
            // same holder instead of cross-fading. The default bind ignores payloads, so one
            // shared object is enough.
            override fun getChangePayload(oldItem: EventsHistoryListItem, newItem: EventsHistoryListItem) = emptyPayload
        }
    }
}
