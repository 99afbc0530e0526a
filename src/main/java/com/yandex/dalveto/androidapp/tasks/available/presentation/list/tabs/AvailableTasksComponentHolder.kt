/*
 * Keeps a single AvailableTasksTabsComponent for the lifetime of this ViewModel. getComponent
 * builds it on the first call from dependencies taken out of the given WorkerComponent, then hands
 * back that same instance. onCleared drops it, so a new holder builds a fresh graph.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

import androidx.lifecycle.ViewModel

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.AvailableTasksTabsComponent
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.DaggerAvailableTasksTabsComponent

class AvailableTasksComponentHolder : ViewModel() {

    private var component: AvailableTasksTabsComponent? = null

    private fun createComponent(workerComponent: WorkerComponent): AvailableTasksTabsComponent {
        return DaggerAvailableTasksTabsComponent
            .builder()
            .mainSmartRouter(workerComponent.mainSmartRouter)
            .pendingBookmarksRepository(workerComponent.pendingBookmarksRepository)
            .availableTasksTabsPreference(workerComponent.availableTasksTabsPreferences)
            .commonTaskDerivedDataResolver(workerComponent.commonTaskDerivedDataResolver)
            .tooltipsInteractor(workerComponent.tooltipsInteractor)
            .build()
    }

    /**
     * Once the component is built, later calls ignore their workerComponent argument, so passing a
     * different one does not rebuild the graph.
     */
    fun getComponent(workerComponent: WorkerComponent): AvailableTasksTabsComponent {
        var comp = component
        if (comp == null) {
            comp = createComponent(workerComponent)
            component = comp
        }
        return comp
    }

    override fun onCleared() {
        component = null
    }
}
