/*
 * Shows the map supplier setting item only when at least two suppliers are available; a list of
 * zero or one gives false.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single

class ShouldShowChooseMapSupplierSettingsItemUseCaseImpl(
    private val getAvailableMapSuppliersUseCase: GetAvailableOrderedMapSuppliersUseCase,
) : ShouldShowChooseMapSupplierSettingsItemUseCase {

    override fun shouldShow(): Single<Boolean> = getAvailableMapSuppliersUseCase.get().map { mapSuppliers ->
        mapSuppliers.size > 1
    }

}
