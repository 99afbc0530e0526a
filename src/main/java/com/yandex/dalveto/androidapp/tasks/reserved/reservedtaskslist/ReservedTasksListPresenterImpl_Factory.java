/*
 * Builds ReservedTasksListPresenterImpl for Dagger in two steps: the model provider feeds the
 * constructor, then the router is written into the field through the members injector. Each get
 * returns a new presenter.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import com.yandex.dalveto.androidapp.MainSmartRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservedTasksListPresenterImpl_Factory implements Factory<ReservedTasksListPresenterImpl> {
    private final Provider<ReservedTasksListModel> modelProvider;
    private final Provider<MainSmartRouter> mainSmartRouterProvider;

    public ReservedTasksListPresenterImpl_Factory(
            Provider<ReservedTasksListModel> modelProvider,
            Provider<MainSmartRouter> mainSmartRouterProvider) {
        this.modelProvider = modelProvider;
        this.mainSmartRouterProvider = mainSmartRouterProvider;
    }

    @Override
    public ReservedTasksListPresenterImpl get() {
        ReservedTasksListPresenterImpl instance = newInstance(modelProvider.get());
        // Injection happens after construction, so the constructor and anything it calls see
        // mainSmartRouter as null.
        ReservedTasksListPresenterImpl_MembersInjector.injectMainSmartRouter(instance, mainSmartRouterProvider.get());
        return instance;
    }

    public static ReservedTasksListPresenterImpl_Factory create(
            Provider<ReservedTasksListModel> modelProvider,
            Provider<MainSmartRouter> mainSmartRouterProvider) {
        return new ReservedTasksListPresenterImpl_Factory(modelProvider, mainSmartRouterProvider);
    }

    /**
     * Takes only the model, so a direct caller must set mainSmartRouter itself before an empty
     * screen can be opened.
     */
    public static ReservedTasksListPresenterImpl newInstance(ReservedTasksListModel model) {
        return new ReservedTasksListPresenterImpl(model);
    }
}
