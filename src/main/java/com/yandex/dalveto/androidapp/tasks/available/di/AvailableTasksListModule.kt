/*
 * Binds the list model and fetch-behavior interfaces to their implementations, and picks the list
 * presenter for the requested item type.
 */
package com.yandex.dalveto.androidapp.tasks.available.di

import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListModel
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListModelImpl
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListPresenter
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.FetchAvailableTasksBehavior
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.FetchAvailableTasksBehaviorImpl
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType
import dagger.Lazy

internal abstract class AvailableTasksListModule {
    abstract fun provideAvailableTasksListModel(impl: AvailableTasksListModelImpl): AvailableTasksListModel

    abstract fun profideFetchAvailableTasksDelegate(impl: FetchAvailableTasksBehaviorImpl): FetchAvailableTasksBehavior

    companion object {
        @JvmStatic
        fun provideAvailableTasksListPresenter(
            allPresenter: Lazy<AvailableTasksListPresenter>,
            bookmarkedPresenter: Lazy<AvailableTasksListPresenter>,
            type: AvailableItemsType
        ): AvailableTasksListPresenter {
            // Both candidates are Lazy, so only the branch taken creates its presenter through
            // get(), and the other is not built here. The when has no else branch, so a new
            // AvailableItemsType value will not compile until it gets a branch.
            return when (type) {
                AvailableItemsType.ALL -> allPresenter.get()
                AvailableItemsType.BOOKMARKED -> bookmarkedPresenter.get()
            }
        }
    }
}
