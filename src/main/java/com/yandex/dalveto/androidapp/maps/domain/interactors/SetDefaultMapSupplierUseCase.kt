/*
 * Contract for saving a chosen map supplier as the default.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Completable
import ve.MapSupplier

interface SetDefaultMapSupplierUseCase {
    fun set(supplier: MapSupplier): Completable
}
