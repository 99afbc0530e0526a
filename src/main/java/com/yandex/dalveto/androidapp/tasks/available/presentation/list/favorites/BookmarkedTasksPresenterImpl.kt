/*
 * Runs the bookmarked tasks list with the shared list-presenter logic and changes only the empty
 * case. Whatever the fetch result contains, the view switches to the bookmarked empty-state
 * layout.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.favorites

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AbsAvailableTasksListPresenter
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListModel
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.ItemsFetchResult

class BookmarkedTasksPresenterImpl constructor(
    model: AvailableTasksListModel,
    router: MainSmartRouter
) : AbsAvailableTasksListPresenter(model, router) {

    override fun onEmptyTasksFetchResult(itemsFetchResult: ItemsFetchResult) {
        requireView().switchToBookmarkedEmptyState(R.layout.fragment_empty_bookmarked_tasks)
    }
}
