package com.yandex.dalveto.androidapp.maps.domain.interactors

import ah.Single
import ve.MapSupplier

/**
 * Emits a single supplier value.
 */
interface GetDefaultMapSupplierUseCase {
    fun get(): Single<MapSupplier>
}
