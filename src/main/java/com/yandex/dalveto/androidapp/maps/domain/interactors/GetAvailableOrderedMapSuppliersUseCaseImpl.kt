/*
 * Lists the map suppliers this device can use: Yandex always, and Google only when the platform
 * reports Google services. MapSupplier.orderedList sets the order.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single
import platform.PlatformServices
import ve.MapSupplier

class GetAvailableOrderedMapSuppliersUseCaseImpl(
        private val platformServices: PlatformServices
) : GetAvailableOrderedMapSuppliersUseCase {

    /**
     * cache() runs the check once, on the first subscription, and replays that list to all later
     * subscribers, so later changes in Google services are not seen.
     */
    private val mapSuppliersList = Single.fromCallable {
        val set = mutableSetOf(MapSupplier.YANDEX)
        if (platformServices.hasGoogleServices()) {
            set.add(MapSupplier.GOOGLE)
        }
        MapSupplier.orderedList(set)
    }
            .cache()

    override fun get(): Single<List<MapSupplier>> {
        return mapSuppliersList
    }
}
