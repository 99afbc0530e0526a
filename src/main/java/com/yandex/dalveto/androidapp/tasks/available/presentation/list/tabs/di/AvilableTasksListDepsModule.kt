package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di

import ya.a_2

abstract class AvilableTasksListDepsModule {

    /**
     * Both bindings take the same component and return it as a_2. This works because both deps
     * interfaces extend a_2.
     */
    abstract fun bindAllTasksDeps(component: AvailableTasksTabsComponent): a_2

    abstract fun bindBookmarkedTasksDeps(component: AvailableTasksTabsComponent): a_2

}
