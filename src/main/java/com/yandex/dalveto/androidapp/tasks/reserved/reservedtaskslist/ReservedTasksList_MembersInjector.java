/*
 * Fills four fields of a ReservedTasksList instance that already exists: its presenter, an
 * experiments interactor, a derived-data resolver and a web router. injectMembers takes one value
 * from each stored provider and assigns them in that order. The static inject methods let a caller
 * set any single field with a value it already holds. Because the fields are written directly,
 * they must stay non-private members of ReservedTasksList in this package.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;

import web.WebRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservedTasksList_MembersInjector implements MembersInjector<ReservedTasksList> {
    private final Provider<ReservedTasksListPresenter> reservedTasksListPresenterProvider;
    private final Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider;
    private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;
    private final Provider<WebRouter> webRouterProvider;

    /**
     * Only stores the providers; none is queried until injectMembers runs.
     */
    public ReservedTasksList_MembersInjector(
            Provider<ReservedTasksListPresenter> reservedTasksListPresenterProvider,
            Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
            Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
            Provider<WebRouter> webRouterProvider) {
        this.reservedTasksListPresenterProvider = reservedTasksListPresenterProvider;
        this.syncExperimentsInteractorProvider = syncExperimentsInteractorProvider;
        this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
        this.webRouterProvider = webRouterProvider;
    }

    public static MembersInjector<ReservedTasksList> create(
            Provider<ReservedTasksListPresenter> reservedTasksListPresenterProvider,
            Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
            Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
            Provider<WebRouter> webRouterProvider) {
        return new ReservedTasksList_MembersInjector(reservedTasksListPresenterProvider,
                                                syncExperimentsInteractorProvider,
                                                commonTaskDerivedDataResolverProvider,
                                                webRouterProvider);
    }

    @Override
    public void injectMembers(ReservedTasksList instance) {
        // Each call queries every provider afresh, so injecting the same instance twice can
        // replace its fields with different objects, depending on what the providers return. If a
        // provider throws, the fields assigned before it stay set and the rest keep their old
        // values.
        injectReservedTasksListPresenter(instance, reservedTasksListPresenterProvider.get());
        injectSyncExperimentsInteractor(instance, syncExperimentsInteractorProvider.get());
        injectCommonTaskDerivedDataResolver(instance, commonTaskDerivedDataResolverProvider.get());
        injectWebRouter(instance, webRouterProvider.get());
    }

    public static void injectReservedTasksListPresenter(ReservedTasksList instance,
                                                        ReservedTasksListPresenter reservedTasksListPresenter) {
        instance.reservedTasksListPresenter = reservedTasksListPresenter;
    }

    public static void injectSyncExperimentsInteractor(ReservedTasksList instance,
                                                       SyncExperimentsInteractor syncExperimentsInteractor) {
        instance.syncExperimentsInteractor = syncExperimentsInteractor;
    }

    public static void injectCommonTaskDerivedDataResolver(ReservedTasksList instance,
                                                           CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        instance.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }

    public static void injectWebRouter(ReservedTasksList instance, WebRouter webRouter) {
        // There is no null check, so passing null clears the field.
        instance.webRouter = webRouter;
    }
}
