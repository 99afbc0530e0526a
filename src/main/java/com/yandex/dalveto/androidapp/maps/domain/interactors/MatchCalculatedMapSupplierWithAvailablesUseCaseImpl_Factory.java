/*
 * Supplies MatchCalculatedMapSupplierWithAvailablesUseCaseImpl to Dagger, injecting the use case
 * that lists the available map suppliers in order. GetDefaultMapSupplierUseCaseImpl_Factory takes
 * this matcher through its own Provider, so the two factories form a chain.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MatchCalculatedMapSupplierWithAvailablesUseCaseImpl_Factory implements Factory {
    private final Provider availableMapSuppliersUseCaseProvider;

    public MatchCalculatedMapSupplierWithAvailablesUseCaseImpl_Factory(Provider availableMapSuppliersUseCaseProvider) {
        this.availableMapSuppliersUseCaseProvider = availableMapSuppliersUseCaseProvider;
    }

    public static MatchCalculatedMapSupplierWithAvailablesUseCaseImpl_Factory create(Provider availableMapSuppliersUseCaseProvider) {
        return new MatchCalculatedMapSupplierWithAvailablesUseCaseImpl_Factory(availableMapSuppliersUseCaseProvider);
    }

    public static MatchCalculatedMapSupplierWithAvailablesUseCaseImpl newInstance(GetAvailableOrderedMapSuppliersUseCase getAvailableOrderedMapSuppliersUseCase) {
        return new MatchCalculatedMapSupplierWithAvailablesUseCaseImpl(getAvailableOrderedMapSuppliersUseCase);
    }

    /**
     * The provider must return a GetAvailableOrderedMapSuppliersUseCase, and a fresh matcher wraps
     * it on each call.
     */
    @Override
    public MatchCalculatedMapSupplierWithAvailablesUseCaseImpl get() {
        return newInstance((GetAvailableOrderedMapSuppliersUseCase) this.availableMapSuppliersUseCaseProvider.get());
    }
}
