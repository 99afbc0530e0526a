/*
 * Lists what the bookmarked tab needs on top of AppDependencies: the two bookmark members also
 * named in AllTasksDeps, plus a router and a task data resolver.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.bookmarked

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksUpdatesListener
import dependencies.AppDependencies

interface BookmarkedTasksDeps : AppDependencies {

    /**
     * Because name and type match AllTasksDeps, one component implements both interfaces with a
     * single property.
     */
    val bookmarkedUpdatedListener: BookmarkedTasksUpdatesListener
    val bookmarkedTasksCountManager: BookmarkedTasksCountManager
    val router: MainSmartRouter
    val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver

}
