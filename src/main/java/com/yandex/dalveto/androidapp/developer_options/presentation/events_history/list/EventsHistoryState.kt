/*
 * Screen state holding the rows to show, empty until reduce copies items in.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list

import com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.item.EventsHistoryListItem

data class EventsHistoryState(
    val items: List<EventsHistoryListItem> = emptyList()
)
