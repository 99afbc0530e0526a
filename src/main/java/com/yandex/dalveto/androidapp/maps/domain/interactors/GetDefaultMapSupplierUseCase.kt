/*
 * Declares an asynchronous source for a single default map supplier.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single
import ve.MapSupplier

interface GetDefaultMapSupplierUseCase {
    fun get(): Single<MapSupplier>
}
