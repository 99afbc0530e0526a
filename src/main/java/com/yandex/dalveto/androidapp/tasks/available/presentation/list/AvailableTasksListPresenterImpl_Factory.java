package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.MainSmartRouter;

import sf.e_2;

import zg.a_2;

/**
 * Builds AvailableTasksListPresenterImpl from three sources. Each get() makes a new presenter and
 * asks modelProvider for its model afresh.
 */
public final class AvailableTasksListPresenterImpl_Factory implements e_2 {
    private final a_2 modelProvider;
    private final a_2 routerProvider;
    private final a_2 fetchBehaviorProvider;

    public AvailableTasksListPresenterImpl_Factory(a_2 modelProvider, a_2 routerProvider, a_2 fetchBehaviorProvider) {
        this.modelProvider = modelProvider;
        this.routerProvider = routerProvider;
        this.fetchBehaviorProvider = fetchBehaviorProvider;
    }

    public static AvailableTasksListPresenterImpl_Factory create(a_2 modelProvider, a_2 routerProvider, a_2 fetchBehaviorProvider) {
        return new AvailableTasksListPresenterImpl_Factory(modelProvider, routerProvider, fetchBehaviorProvider);
    }

    public static AvailableTasksListPresenterImpl newInstance(AvailableTasksListModel model, MainSmartRouter router, FetchAvailableTasksBehavior fetchBehavior) {
        return new AvailableTasksListPresenterImpl(model, router, fetchBehavior);
    }

    @Override
    public AvailableTasksListPresenterImpl get() {
        // Casts run in argument order: model, router, fetchBehavior. A source of the wrong type
        // throws ClassCastException before the presenter exists.
        return newInstance((AvailableTasksListModel)this.modelProvider.get(), (MainSmartRouter)this.routerProvider.get(), (FetchAvailableTasksBehavior)this.fetchBehaviorProvider.get());
    }
}
