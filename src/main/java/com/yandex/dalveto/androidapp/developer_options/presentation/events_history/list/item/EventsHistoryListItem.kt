/*
 * Wraps one SyslogRecord as a list row of a single view type, 0. bindViewHolder casts to
 * EventViewHolder, so the adapter must create that holder for type 0.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.item

import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem
import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord

class EventsHistoryListItem(val log: SyslogRecord) : ListItem() {
    override fun getViewType(): Int = 0

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as EventViewHolder).bind(this)
    }
}
