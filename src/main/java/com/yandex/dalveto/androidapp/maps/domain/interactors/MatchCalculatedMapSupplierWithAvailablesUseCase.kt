/*
 * Contract for narrowing a computed map supplier down to an available one.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single
import ve.MapSupplier

interface MatchCalculatedMapSupplierWithAvailablesUseCase {
    fun match(calculatedMapSupplier: Single<MapSupplier>): Single<MapSupplier>
}
