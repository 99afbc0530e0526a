/*
 * Holds the immutable snapshot that render draws: a loading flag and the list items passed to the
 * adapter.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters

import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.item.RequestersListItem

data class RequestersState(
    val isLoading: Boolean,
    val items: List<RequestersListItem>,
) {
    companion object {
        /**
         * The initial state, with no loading indicator and no items.
         */
        fun empty() = RequestersState(false, emptyList())
    }
}
