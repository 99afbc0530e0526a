/*
 * Defines the inputs to the events-history screen's MVI loop: a changed search query, or a new
 * list of history items.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list

import com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.item.EventsHistoryListItem

sealed class EventsHistoryAction {
    data class QueryTextChanged(val text: String) : EventsHistoryAction()
    data class EventsHistoryChanged(val items: List<EventsHistoryListItem>) : EventsHistoryAction()
}
