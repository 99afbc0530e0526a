/*
 * Dagger member injector that fills the package-private and protected dependency fields of an
 * AvailableTasksFragment. It holds one Provider for each of the eight dependencies. injectMembers
 * reads one value from every provider and assigns it through a matching static inject method.
 * Those static methods can also be called directly to set a single field. The providers are raw
 * types, so every value is cast to the field's type on the way in.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;

import web.WebRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableTasksFragment_MembersInjector implements MembersInjector {
    /**
     * Raw Provider fields, one per injected dependency, kept for the injector's lifetime and read
     * afresh on every injectMembers call.
     */
    private final Provider routerProvider;
    private final Provider tooltipsInteractorProvider;
    private final Provider sourceTrackingPrefsProvider;
    private final Provider experimentsInteractorProvider;
    private final Provider userHappinessRepositoryProvider;
    private final Provider syncExperimentsInteractorProvider;
    private final Provider commonTaskDerivedDataResolverProvider;
    private final Provider webRouterProvider;

    /**
     * The argument order must match create and the order used by generated component code.
     * Swapping two providers would only fail later at the cast in injectMembers.
     */
    public AvailableTasksFragment_MembersInjector(Provider routerProvider, Provider tooltipsInteractorProvider, Provider sourceTrackingPrefsProvider, Provider experimentsInteractorProvider, Provider userHappinessRepositoryProvider, Provider syncExperimentsInteractorProvider, Provider commonTaskDerivedDataResolverProvider, Provider webRouterProvider) {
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
     * Static entry point used by Dagger components; it simply forwards to the constructor.
     */
    public static MembersInjector create(Provider routerProvider, Provider tooltipsInteractorProvider, Provider sourceTrackingPrefsProvider, Provider experimentsInteractorProvider, Provider userHappinessRepositoryProvider, Provider syncExperimentsInteractorProvider, Provider commonTaskDerivedDataResolverProvider, Provider webRouterProvider) {
        return new AvailableTasksFragment_MembersInjector(routerProvider, tooltipsInteractorProvider, sourceTrackingPrefsProvider, experimentsInteractorProvider, userHappinessRepositoryProvider, syncExperimentsInteractorProvider, commonTaskDerivedDataResolverProvider, webRouterProvider);
    }

    /**
     * Direct field writes work because the fragment's fields are package-private or protected and
     * this class shares its package.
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
     * Untyped bridge required by the raw MembersInjector interface. An instance of any other type
     * fails with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((AvailableTasksFragment) instance);
    }

    /**
     * Calls get once per provider on each injection, so the fragment receives whatever each
     * provider returns at that moment. A provider returning the wrong type throws
     * ClassCastException at the cast.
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
