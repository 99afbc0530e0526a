/*
 * Dagger module binding BookmarkedTasksUpdatesListenerImpl and BookmarkedTasksCountManagerImpl to
 * their interfaces, with one shared instance of each within AvailableTasksFeatureScope.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

import dagger.Binds
import dagger.Module

@Module
interface AvailableTasksBindingModule {

    @Binds
    @AvailableTasksFeatureScope
    fun bindAllTasksBookmarkedUpdatesListener(impl: BookmarkedTasksUpdatesListenerImpl): BookmarkedTasksUpdatesListener

    @Binds
    @AvailableTasksFeatureScope
    fun bindBookmarkedTasksCountManager(impl: BookmarkedTasksCountManagerImpl): BookmarkedTasksCountManager
}
