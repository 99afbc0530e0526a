package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;

import web.WebRouter;

import rf.b_2;

import zg.a_2;

/**
 * Copies one provider value into each injectable field of AvailableTasksFragment.
 */
public final class AvailableTasksFragment_MembersInjector implements b_2 {
    private final a_2 routerProvider;
    private final a_2 tooltipsInteractorProvider;
    private final a_2 sourceTrackingPrefsProvider;
    private final a_2 experimentsInteractorProvider;
    private final a_2 userHappinessRepositoryProvider;
    private final a_2 syncExperimentsInteractorProvider;
    private final a_2 commonTaskDerivedDataResolverProvider;
    private final a_2 webRouterProvider;

    /**
     * All providers share one declared type, so swapping two arguments still compiles. The wrong
     * objects would then land in the fields and fail only at the casts in injectMembers.
     */
    public AvailableTasksFragment_MembersInjector(a_2 routerProvider, a_2 tooltipsInteractorProvider, a_2 sourceTrackingPrefsProvider, a_2 experimentsInteractorProvider, a_2 userHappinessRepositoryProvider, a_2 syncExperimentsInteractorProvider, a_2 commonTaskDerivedDataResolverProvider, a_2 webRouterProvider) {
        this.routerProvider = routerProvider;
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
        this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
        this.syncExperimentsInteractorProvider = syncExperimentsInteractorProvider;
        this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
        this.webRouterProvider = webRouterProvider;
    }

    /**
     * Same parameter order as the constructor.
     */
    public static b_2 create(a_2 routerProvider, a_2 tooltipsInteractorProvider, a_2 sourceTrackingPrefsProvider, a_2 experimentsInteractorProvider, a_2 userHappinessRepositoryProvider, a_2 syncExperimentsInteractorProvider, a_2 commonTaskDerivedDataResolverProvider, a_2 webRouterProvider) {
        return new AvailableTasksFragment_MembersInjector(routerProvider, tooltipsInteractorProvider, sourceTrackingPrefsProvider, experimentsInteractorProvider, userHappinessRepositoryProvider, syncExperimentsInteractorProvider, commonTaskDerivedDataResolverProvider, webRouterProvider);
    }

    /**
     * These static setters write the fields directly, so they need no injector instance.
     */
    public static void injectCommonTaskDerivedDataResolver(AvailableTasksFragment availableTasksFragment, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        availableTasksFragment.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }

    public static void injectExperimentsInteractor(AvailableTasksFragment availableTasksFragment, ExperimentsInteractor experimentsInteractor) {
        availableTasksFragment.experimentsInteractor = experimentsInteractor;
    }

    public static void injectRouter(AvailableTasksFragment availableTasksFragment, MainSmartRouter mainSmartRouter) {
        availableTasksFragment.router = mainSmartRouter;
    }

    public static void injectSourceTrackingPrefs(AvailableTasksFragment availableTasksFragment, SourceTrackingPrefs sourceTrackingPrefs) {
        availableTasksFragment.sourceTrackingPrefs = sourceTrackingPrefs;
    }

    public static void injectSyncExperimentsInteractor(AvailableTasksFragment availableTasksFragment, SyncExperimentsInteractor syncExperimentsInteractor) {
        availableTasksFragment.syncExperimentsInteractor = syncExperimentsInteractor;
    }

    public static void injectTooltipsInteractor(AvailableTasksFragment availableTasksFragment, TooltipsInteractor tooltipsInteractor) {
        availableTasksFragment.tooltipsInteractor = tooltipsInteractor;
    }

    public static void injectUserHappinessRepository(AvailableTasksFragment availableTasksFragment, UserHappinessRepository userHappinessRepository) {
        availableTasksFragment.userHappinessRepository = userHappinessRepository;
    }

    public static void injectWebRouter(AvailableTasksFragment availableTasksFragment, WebRouter webRouter) {
        availableTasksFragment.webRouter = webRouter;
    }

    /**
     * Passing anything other than an AvailableTasksFragment throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((AvailableTasksFragment) instance);
    }

    /**
     * Each provider's get() is called once per injection. The results are cast to the field type,
     * and a mismatch fails here rather than later in the fragment.
     */
    public void injectMembers(AvailableTasksFragment availableTasksFragment) {
        injectRouter(availableTasksFragment, (MainSmartRouter) this.routerProvider.get());
        injectTooltipsInteractor(availableTasksFragment, (TooltipsInteractor) this.tooltipsInteractorProvider.get());
        injectSourceTrackingPrefs(availableTasksFragment, (SourceTrackingPrefs) this.sourceTrackingPrefsProvider.get());
        injectExperimentsInteractor(availableTasksFragment, (ExperimentsInteractor) this.experimentsInteractorProvider.get());
        injectUserHappinessRepository(availableTasksFragment, (UserHappinessRepository) this.userHappinessRepositoryProvider.get());
        injectSyncExperimentsInteractor(availableTasksFragment, (SyncExperimentsInteractor) this.syncExperimentsInteractorProvider.get());
        injectCommonTaskDerivedDataResolver(availableTasksFragment, (CommonTaskDerivedDataResolver) this.commonTaskDerivedDataResolverProvider.get());
        injectWebRouter(availableTasksFragment, (WebRouter) this.webRouterProvider.get());
    }
}
