/*
 * Available tasks presenter whose resume-time refetch and fetch result stream are governed by
 * FetchAvailableTasksBehavior, and which chooses between the filtered and plain empty states.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import io.reactivex.Completable

class AvailableTasksListPresenterImpl(
    model: AvailableTasksListModel,
    router: MainSmartRouter,
    private val fetchBehavior: FetchAvailableTasksBehavior
) : AbsAvailableTasksListPresenter(model, router) {

    override fun fetchOnViewResumed() {
        // Refetches only when the behavior allows it; that query also clears the pending snippet
        // flag.
        if (fetchBehavior.onFetchOnViewResumed()) {
            super.fetchOnViewResumed()
        }
    }

    override fun <T> getFetchResultComposer() =
        fetchBehavior.fetchResultComposer<T>()

    /**
     * A positive hidden count shows the filtered empty state with that count; zero shows the plain
     * empty layout with its icon.
     */
    override fun onEmptyTasksFetchResult(itemsFetchResult: ItemsFetchResult) {
        val hiddenAvailableItemsCount = itemsFetchResult.hiddenAvailableItemsCount
        if (hiddenAvailableItemsCount > 0) {
            requireView().switchToFilteredEmptyState(
                itemsFetchResult.listItems,
                hiddenAvailableItemsCount,
                false
            )
        } else {
            requireView().switchToEmptyState(
                itemsFetchResult.listItems,
                R.layout.tasks_list_empty,
                R.id.noTasksIcon,
                false
            )
        }
    }

    /**
     * fromCallable defers the call, so the snippet flag is set only when the returned Completable
     * is subscribed.
     */
    override fun onSnippetSelected() =
        Completable.fromCallable {
            fetchBehavior.onSnippetSelected()
        }

}
