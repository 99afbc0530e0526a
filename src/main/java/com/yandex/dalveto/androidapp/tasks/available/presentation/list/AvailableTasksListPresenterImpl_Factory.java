/*
 * Builds AvailableTasksListPresenterImpl objects. Three providers are stored at construction, and
 * each get() resolves the model, the router and the fetch behavior, casts them, and passes them
 * through newInstance to the presenter constructor.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.MainSmartRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableTasksListPresenterImpl_Factory implements Factory {
    private final Provider modelProvider;
    private final Provider routerProvider;
    private final Provider fetchBehaviorProvider;

    public AvailableTasksListPresenterImpl_Factory(Provider modelProvider, Provider routerProvider, Provider fetchBehaviorProvider) {
        this.modelProvider = modelProvider;
        this.routerProvider = routerProvider;
        this.fetchBehaviorProvider = fetchBehaviorProvider;
    }

    public static AvailableTasksListPresenterImpl_Factory create(Provider modelProvider, Provider routerProvider, Provider fetchBehaviorProvider) {
        return new AvailableTasksListPresenterImpl_Factory(modelProvider, routerProvider, fetchBehaviorProvider);
    }

    public static AvailableTasksListPresenterImpl newInstance(AvailableTasksListModel model, MainSmartRouter router, FetchAvailableTasksBehavior fetchBehavior) {
        return new AvailableTasksListPresenterImpl(model, router, fetchBehavior);
    }

    /**
     * Each call builds a new presenter. The model is cast to the AvailableTasksListModel
     * interface, so any implementation bound to modelProvider is accepted, and a wrong type fails
     * with ClassCastException at the cast.
     */
    @Override
    public AvailableTasksListPresenterImpl get() {
        return newInstance((AvailableTasksListModel)this.modelProvider.get(), (MainSmartRouter)this.routerProvider.get(), (FetchAvailableTasksBehavior)this.fetchBehaviorProvider.get());
    }
}
