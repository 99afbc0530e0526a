/*
 * Sets the router field on an existing ReservedTasksListPresenterImpl. The value comes either from
 * the stored provider, through injectMembers, or from the caller, through the static
 * injectMainSmartRouter.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import com.yandex.dalveto.androidapp.MainSmartRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservedTasksListPresenterImpl_MembersInjector implements MembersInjector<ReservedTasksListPresenterImpl> {
    private final Provider<MainSmartRouter> mainSmartRouterProvider;

    public ReservedTasksListPresenterImpl_MembersInjector(
            Provider<MainSmartRouter> mainSmartRouterProvider) {
        this.mainSmartRouterProvider = mainSmartRouterProvider;
    }

    public static MembersInjector<ReservedTasksListPresenterImpl> create(
            Provider<MainSmartRouter> mainSmartRouterProvider) {
        return new ReservedTasksListPresenterImpl_MembersInjector(mainSmartRouterProvider);
    }

    @Override
    public void injectMembers(ReservedTasksListPresenterImpl instance) {
        injectMainSmartRouter(instance, mainSmartRouterProvider.get());
    }

    /**
     * Writes the field directly, which works because the field is package-private and this class
     * is in the same package. Any router already set is overwritten.
     */
    public static void injectMainSmartRouter(ReservedTasksListPresenterImpl instance, MainSmartRouter mainSmartRouter) {
        instance.mainSmartRouter = mainSmartRouter;
    }
}
