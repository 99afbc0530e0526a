/*
 * Reuses the shared map selector fragment for reserved tasks, creating a
 * MapReservedSelectorPresenterImpl with this fragment as its view and the worker component;
 * newInstance calls the no-argument constructor.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.taskselector

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewFragment

class MapReservedSelectorFragment : MapSelectorViewFragment<MapReservedSelectorPresenter>(), MapReservedSelectorView {

    override fun createPresenter(workerComponent: WorkerComponent): MapReservedSelectorPresenter {
        return MapReservedSelectorPresenterImpl(this, workerComponent)
    }

    companion object {

        fun newInstance(): MapReservedSelectorFragment {
            return MapReservedSelectorFragment()
        }
    }
}
