/*
 * Dagger members injector that fills the dialog's three public fields from providers. create wraps
 * the providers. On each call, injectMembers calls get once on each provider and writes the result
 * straight into the field, in the order router, experiments interactor, map-tasks interactor. Each
 * static inject method sets a single field and can be used on its own. Whether get returns a
 * shared or a new instance depends on how each provider is bound.
 */
package com.yandex.dalveto.androidapp.announcements.maptaks.android;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors.MapTasksAnnouncementInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapTasksAnnouncementBottomSheetDialogFragment_MembersInjector implements MembersInjector<MapTasksAnnouncementBottomSheetDialogFragment> {
    private final Provider<ExperimentsInteractor> experimentsInteractorProvider;
    private final Provider<MapTasksAnnouncementInteractor> mapTasksAnnouncementInteractorProvider;
    private final Provider<MainSmartRouter> routerProvider;

    /**
     * Parameters come in the order router, experiments, map tasks, which differs from the field
     * declaration order; create passes them through in this same order.
     */
    public MapTasksAnnouncementBottomSheetDialogFragment_MembersInjector(Provider<MainSmartRouter> routerProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider, Provider<MapTasksAnnouncementInteractor> mapTasksAnnouncementInteractorProvider) {
        this.routerProvider = routerProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.mapTasksAnnouncementInteractorProvider = mapTasksAnnouncementInteractorProvider;
    }

    public static MembersInjector<MapTasksAnnouncementBottomSheetDialogFragment> create(Provider<MainSmartRouter> routerProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider2, Provider<MapTasksAnnouncementInteractor> mapTasksAnnouncementInteractorProvider3) {
        return new MapTasksAnnouncementBottomSheetDialogFragment_MembersInjector(routerProvider, experimentsInteractorProvider2, mapTasksAnnouncementInteractorProvider3);
    }

    public static void injectExperimentsInteractor(MapTasksAnnouncementBottomSheetDialogFragment instance, ExperimentsInteractor experimentsInteractor) {
        instance.experimentsInteractor = experimentsInteractor;
    }

    public static void injectMapTasksAnnouncementInteractor(MapTasksAnnouncementBottomSheetDialogFragment instance, MapTasksAnnouncementInteractor mapTasksAnnouncementInteractor) {
        instance.mapTasksAnnouncementInteractor = mapTasksAnnouncementInteractor;
    }

    public static void injectRouter(MapTasksAnnouncementBottomSheetDialogFragment instance, MainSmartRouter router) {
        instance.router = router;
    }

    /**
     * Fields are assigned directly, so they must stay non-private, and this call overwrites any
     * value set earlier through the fragment's setters.
     */
    public void injectMembers(MapTasksAnnouncementBottomSheetDialogFragment instance) {
        injectRouter(instance, this.routerProvider.get());
        injectExperimentsInteractor(instance, this.experimentsInteractorProvider.get());
        injectMapTasksAnnouncementInteractor(instance, this.mapTasksAnnouncementInteractorProvider.get());
    }
}
