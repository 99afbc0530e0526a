/*
 * Presenter for picking reserved tasks on the map, built on the shared map selector presenter. The
 * constructor wires in a model that fetches reserved tasks and takes the money formatter, router
 * and empty-state interactor from the worker component.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.taskselector;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher;

import com.yandex.crowd.core.ui.view.LoadingView;

import io.reactivex.Observable;

public class MapReservedSelectorPresenterImpl extends MapSelectorPresenterImpl<
        MapReservedSelectorView, MapReservedSelectorModel> implements MapReservedSelectorPresenter {
    public MapReservedSelectorPresenterImpl(MapReservedSelectorView view, WorkerComponent component) {
        super(view, new MapReservedSelectorModel(new MapTasksReservedFetcher(component), component),
                component.getMoneyFormatter(), component.getMainSmartRouter(), component.getEmptyStateInteractor());
    }

    /**
     * Returns the fetch request unchanged and ignores the loading view argument, so reserved-task
     * fetches get no extra wrapping here.
     */
    @Override
    protected Observable wrapTasksFetchRequest(Observable tasksFetchRequest, LoadingView taskCheckRequest) {
        return tasksFetchRequest;
    }

    @Override
    protected void reportPinListOpened() {

    }
}
