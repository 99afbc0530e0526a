/*
 * Declares the dependency component for the available tasks tabs screen, which injects the tabs
 * fragment. Its Builder takes the outside instances one setter at a time, and each setter returns
 * the builder so the calls chain before build.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksTabsFragment
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.all.AllTasksDeps
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.bookmarked.BookmarkedTasksDeps
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository

/**
 * Extending both deps interfaces makes this component the single source for the bookmarked and
 * all-tasks tabs, so it must provide every property they declare.
 */
interface AvailableTasksTabsComponent : BookmarkedTasksDeps, AllTasksDeps {

    fun inject(fragment: AvailableTasksTabsFragment)

    interface Builder {
        fun build(): AvailableTasksTabsComponent

        fun tooltipsInteractor(tooltipsInteractor: TooltipsInteractor): Builder

        fun availableTasksTabsPreference(availableTasksTabsPreference: AvailableTasksTabsPreferences): Builder

        fun mainSmartRouter(instance: MainSmartRouter): Builder

        fun pendingBookmarksRepository(pendingBookmarksRepository: PendingBookmarksRepository): Builder

        fun commonTaskDerivedDataResolver(commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver): Builder
    }

}
