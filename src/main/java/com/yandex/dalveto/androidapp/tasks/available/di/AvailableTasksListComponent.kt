/*
 * Declares the per-list graph: the builder takes which list to show, a bookmarked-count manager
 * and a bookmark-update callback, and build yields a component that exposes the list presenter.
 */
package com.yandex.dalveto.androidapp.tasks.available.di

import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListPresenter
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager

internal interface AvailableTasksListComponent {
    val presenter: AvailableTasksListPresenter

    interface Builder {
        fun availableItemsType(type: AvailableItemsType): Builder
        fun bookmarkedTasksCountManager(bookmarkedTasksCountManager: BookmarkedTasksCountManager): Builder
        /**
         * The callback is a plain Runnable, so it carries no arguments.
         */
        fun onBookmarksUpdated(onBookmarksUpdated: Runnable): Builder

        fun build(): AvailableTasksListComponent
    }
}
