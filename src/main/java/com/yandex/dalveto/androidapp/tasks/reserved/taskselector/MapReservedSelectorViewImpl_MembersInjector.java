/*
 * Dagger members injector that writes a TooltipsInteractor into MapReservedSelectorViewImpl's
 * package-private field. create wraps a provider, and injectMembers pulls a value from that
 * provider on each call.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.taskselector;

import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapReservedSelectorViewImpl_MembersInjector implements MembersInjector<MapReservedSelectorViewImpl> {
    private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

    public MapReservedSelectorViewImpl_MembersInjector(Provider<TooltipsInteractor> tooltipsInteractorProvider) {
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    }

    public static MembersInjector<MapReservedSelectorViewImpl> create(Provider<TooltipsInteractor> tooltipsInteractorProvider) {
        return new MapReservedSelectorViewImpl_MembersInjector(tooltipsInteractorProvider);
    }

    /**
     * Static, so a component can set the field directly from an instance it already holds; this
     * works only because both classes share a package.
     */
    public static void injectTooltipsInteractor(MapReservedSelectorViewImpl mapReservedSelectorViewImpl, TooltipsInteractor tooltipsInteractor) {
        mapReservedSelectorViewImpl.tooltipsInteractor = tooltipsInteractor;
    }

    public void injectMembers(MapReservedSelectorViewImpl mapReservedSelectorViewImpl) {
        // The provider is asked again on every injection, so the binding's scope decides whether
        // views share one interactor.
        injectTooltipsInteractor(mapReservedSelectorViewImpl, this.tooltipsInteractorProvider.get());
    }
}
