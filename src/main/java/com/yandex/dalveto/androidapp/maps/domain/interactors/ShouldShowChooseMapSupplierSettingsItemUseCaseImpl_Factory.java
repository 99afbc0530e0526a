package com.yandex.dalveto.androidapp.maps.domain.interactors;

import di.a_2;

import dagger.internal.Factory;

/**
 * Each get() yields a new ShouldShowChooseMapSupplierSettingsItemUseCaseImpl built over the
 * ordered suppliers use case.
 */
public final class ShouldShowChooseMapSupplierSettingsItemUseCaseImpl_Factory implements Factory {
    private final a_2 getAvailableMapSuppliersUseCaseProvider;

    public ShouldShowChooseMapSupplierSettingsItemUseCaseImpl_Factory(a_2 getAvailableMapSuppliersUseCaseProvider) {
        this.getAvailableMapSuppliersUseCaseProvider = getAvailableMapSuppliersUseCaseProvider;
    }

    public static ShouldShowChooseMapSupplierSettingsItemUseCaseImpl_Factory create(a_2 getAvailableMapSuppliersUseCaseProvider) {
        return new ShouldShowChooseMapSupplierSettingsItemUseCaseImpl_Factory(getAvailableMapSuppliersUseCaseProvider);
    }

    public static ShouldShowChooseMapSupplierSettingsItemUseCaseImpl newInstance(GetAvailableOrderedMapSuppliersUseCase getAvailableOrderedMapSuppliersUseCase) {
        return new ShouldShowChooseMapSupplierSettingsItemUseCaseImpl(getAvailableOrderedMapSuppliersUseCase);
    }

    @Override
    public ShouldShowChooseMapSupplierSettingsItemUseCaseImpl get() {
        // The cast requires the source to yield GetAvailableOrderedMapSuppliersUseCase. Any other
        // type throws before construction.
        return newInstance((GetAvailableOrderedMapSuppliersUseCase) this.getAvailableMapSuppliersUseCaseProvider.get());
    }
}
