/*
 * Dagger members injector that fills five fields of MapSelectorViewFragmentDependendencies from
 * one Provider each. injectMembers calls get on each provider and hands the value to a matching
 * static setter, which assigns it straight into the target's field. The static setters can also be
 * called on their own to set a single field. Since the setters write the fields directly, those
 * fields cannot be private and must stay reachable from this package.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;

import web.WebRouter;

import dagger.MembersInjector;

import openmaps.MapDeeplinks;

import javax.inject.Provider;

public final class MapSelectorViewFragmentDependendencies_MembersInjector implements MembersInjector<MapSelectorViewFragmentDependendencies> {
    /**
     * One provider per injected field; get is only called during injectMembers, so nothing is
     * resolved when the injector is built.
     */
    private final Provider<TooltipsInteractor> tooltipsInteractorProvider;
    private final Provider<MapDeeplinks> mapDeeplinksProvider;
    private final Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider;
    private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;
    private final Provider<WebRouter> webRouterProvider;

    /**
     * Stores the providers exactly as given; a null provider is not caught here and only fails
     * when injectMembers calls get on it.
     */
    public MapSelectorViewFragmentDependendencies_MembersInjector(Provider<TooltipsInteractor> tooltipsInteractorProvider, Provider<MapDeeplinks> mapDeeplinksProvider, Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider, Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider, Provider<WebRouter> webRouterProvider) {
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
        this.mapDeeplinksProvider = mapDeeplinksProvider;
        this.syncExperimentsInteractorProvider = syncExperimentsInteractorProvider;
        this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
        this.webRouterProvider = webRouterProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; callers pass the providers
     * in this order.
     */
    public static MembersInjector<MapSelectorViewFragmentDependendencies> create(Provider<TooltipsInteractor> tooltipsInteractorProvider, Provider<MapDeeplinks> mapDeeplinksProvider, Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider, Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider, Provider<WebRouter> webRouterProvider) {
        return new MapSelectorViewFragmentDependendencies_MembersInjector(tooltipsInteractorProvider, mapDeeplinksProvider, syncExperimentsInteractorProvider, commonTaskDerivedDataResolverProvider, webRouterProvider);
    }

    @Override
    public void injectMembers(MapSelectorViewFragmentDependendencies instance) {
        // Calls get on each provider in turn on every call and assigns the result at once. If a
        // get throws, the fields set before it keep their new values and the later fields are left
        // untouched. Whether repeated calls yield the same object depends on the provider's scope.
        injectTooltipsInteractor(instance, tooltipsInteractorProvider.get());
        injectMapDeeplinks(instance, mapDeeplinksProvider.get());
        injectSyncExperimentsInteractor(instance, syncExperimentsInteractorProvider.get());
        injectCommonTaskDerivedDataResolver(instance, commonTaskDerivedDataResolverProvider.get());
        injectWebRouter(instance, webRouterProvider.get());
    }

    /**
     * Each static setter assigns the value as is, with no null check, and overwrites any earlier
     * value.
     */
    public static void injectTooltipsInteractor(MapSelectorViewFragmentDependendencies instance, TooltipsInteractor tooltipsInteractor) {
        instance.tooltipsInteractor = tooltipsInteractor;
    }

    public static void injectMapDeeplinks(MapSelectorViewFragmentDependendencies instance, MapDeeplinks mapDeeplinks) {
        instance.mapDeeplinks = mapDeeplinks;
    }

    public static void injectSyncExperimentsInteractor(MapSelectorViewFragmentDependendencies instance, SyncExperimentsInteractor syncExperimentsInteractor) {
        instance.syncExperimentsInteractor = syncExperimentsInteractor;
    }

    public static void injectCommonTaskDerivedDataResolver(MapSelectorViewFragmentDependendencies instance, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        instance.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }

    public static void injectWebRouter(MapSelectorViewFragmentDependendencies instance, WebRouter webRouter) {
        instance.webRouter = webRouter;
    }
}
