/*
 * Supplies ShouldShowChooseMapSupplierSettingsItemUseCaseImpl to Dagger, built on the ordered
 * available-map-suppliers use case. What it builds is of the type that
 * MapSuppliersTipsManager_Factory casts its third provider to.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShouldShowChooseMapSupplierSettingsItemUseCaseImpl_Factory implements Factory {
    /**
     * Holds the Provider for GetAvailableOrderedMapSuppliersUseCase, the same dependency type that
     * MatchCalculatedMapSupplierWithAvailablesUseCaseImpl_Factory takes.
     */
    private final Provider getAvailableMapSuppliersUseCaseProvider;

    public ShouldShowChooseMapSupplierSettingsItemUseCaseImpl_Factory(Provider getAvailableMapSuppliersUseCaseProvider) {
        this.getAvailableMapSuppliersUseCaseProvider = getAvailableMapSuppliersUseCaseProvider;
    }

    public static ShouldShowChooseMapSupplierSettingsItemUseCaseImpl_Factory create(Provider getAvailableMapSuppliersUseCaseProvider) {
        return new ShouldShowChooseMapSupplierSettingsItemUseCaseImpl_Factory(getAvailableMapSuppliersUseCaseProvider);
    }

    public static ShouldShowChooseMapSupplierSettingsItemUseCaseImpl newInstance(GetAvailableOrderedMapSuppliersUseCase getAvailableOrderedMapSuppliersUseCase) {
        return new ShouldShowChooseMapSupplierSettingsItemUseCaseImpl(getAvailableOrderedMapSuppliersUseCase);
    }

    /**
     * Nothing is cached: every call resolves the provider and wraps the result in a new instance.
     */
    @Override
    public ShouldShowChooseMapSupplierSettingsItemUseCaseImpl get() {
        return newInstance((GetAvailableOrderedMapSuppliersUseCase) this.getAvailableMapSuppliersUseCaseProvider.get());
    }
}
