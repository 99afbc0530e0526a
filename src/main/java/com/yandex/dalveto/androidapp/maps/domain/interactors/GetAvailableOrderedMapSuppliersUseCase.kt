/*
 * Declares an asynchronous source for an ordered list of available map suppliers.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single
import ve.MapSupplier

interface GetAvailableOrderedMapSuppliersUseCase {
    fun get(): Single<List<MapSupplier>>
}
