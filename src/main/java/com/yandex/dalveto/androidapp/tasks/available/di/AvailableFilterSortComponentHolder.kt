/*
 * Holds one filter-and-sort component for a ViewModel's lifetime: initAndGet builds it on the
 * first call and onCleared drops it.
 */
package com.yandex.dalveto.androidapp.tasks.available.di

import androidx.lifecycle.ViewModel

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent

internal class AvailableFilterSortComponentHolder : ViewModel() {
    companion object {
        /**
         * Kept in the companion, so all holder instances share it, and only this class can assign
         * it.
         */
        var component: AvailableFiltersSortComponent? = null
            private set
    }

    fun initAndGet(
        workerComponent: WorkerComponent,
        projectLabelsEnabled: Boolean
    ): AvailableFiltersSortComponent {
        // Later calls skip the build, so their projectLabelsEnabled is ignored until onCleared
        // resets the component.
        if (component == null) {
            component = workerComponent.availableFiltersSortComponentBuilder()
                .plus(AvailableFiltersSortModule(projectLabelsEnabled))
                .build()
        }
        return component!!
    }

    override fun onCleared() {
        component = null
    }

}
