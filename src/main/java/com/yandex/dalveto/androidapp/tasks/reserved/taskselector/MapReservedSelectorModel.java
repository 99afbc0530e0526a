/*
 * Selector model for reserved tasks on the map. It reuses the shared map selector model with a
 * reserved-task fetcher and switches off zoom hint updates.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.taskselector;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorModel;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher;

import io.reactivex.Observable;

public class MapReservedSelectorModel extends MapSelectorModel<MapTasksReservedFetcher> {

    public MapReservedSelectorModel(MapTasksReservedFetcher tasksFetcher, WorkerComponent component) {
        super(tasksFetcher, component);
    }

    /**
     * Emits a single false value and then completes, so subscribers get no later zoom hint
     * changes.
     */
    @Override
    public Observable zoomHintUpdates() {
        return Observable.just(Boolean.FALSE);
    }
}
