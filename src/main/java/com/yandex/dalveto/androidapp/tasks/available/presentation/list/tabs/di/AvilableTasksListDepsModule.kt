package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di

import dependencies.AppDependencies

abstract class AvilableTasksListDepsModule {

    /**
     * Both bindings take the same component and return it as AppDependencies. This works because both deps
     * interfaces extend AppDependencies.
     */
    abstract fun bindAllTasksDeps(component: AvailableTasksTabsComponent): AppDependencies

    abstract fun bindBookmarkedTasksDeps(component: AvailableTasksTabsComponent): AppDependencies

}
