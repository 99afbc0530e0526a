package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.all

import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksUpdatesListener
import ya.a_2

/**
 * Declares the listener and count manager with the same names and types as BookmarkedTasksDeps. A
 * class implementing both interfaces supplies each with one property.
 */
interface AllTasksDeps : a_2 {

    val bookmarkedUpdatedListener: BookmarkedTasksUpdatesListener
    val bookmarkedTasksCountManager: BookmarkedTasksCountManager

}
