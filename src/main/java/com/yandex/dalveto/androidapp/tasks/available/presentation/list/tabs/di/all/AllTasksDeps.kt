/*
 * Lists what the all-tasks tab needs on top of AppDependencies: the bookmark update listener and
 * the bookmarked tasks count manager.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.all

import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksUpdatesListener
import dependencies.AppDependencies

interface AllTasksDeps : AppDependencies {

    val bookmarkedUpdatedListener: BookmarkedTasksUpdatesListener
    val bookmarkedTasksCountManager: BookmarkedTasksCountManager

}
