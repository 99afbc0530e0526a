package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single
import ve.MapSupplier

/**
 * If only one map supplier is available, it is used directly without subscribing to the calculated map supplier.
 * Otherwise the calculated map supplier is used when it is available, falling back to [ALWAYS_AVAILABLE_MAP_SUPPLIER].
 */
class MatchCalculatedMapSupplierWithAvailablesUseCaseImpl(
    private val availableMapSuppliersUseCase: GetAvailableOrderedMapSuppliersUseCase,
) : MatchCalculatedMapSupplierWithAvailablesUseCase {
    override fun match(calculatedMapSupplier: Single<MapSupplier>): Single<MapSupplier> {
        // The calculated Single is subscribed only after the available list arrives, and only when
        // it has other than one entry.
        return availableMapSuppliersUseCase.get().flatMap { availableMapSuppliers ->
            if (availableMapSuppliers.size == 1) {
                Single.just(availableMapSuppliers.first())
            } else {
                // An empty available list also lands here; nothing matches then, so the fallback
                // is always returned.
                calculatedMapSupplier.map { mapSupplier ->
                    if (mapSupplier in availableMapSuppliers) {
                        mapSupplier
                    } else {
                        ALWAYS_AVAILABLE_MAP_SUPPLIER
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returned whenever the calculated supplier is not in the available list.
         */
        internal val ALWAYS_AVAILABLE_MAP_SUPPLIER = MapSupplier.YANDEX
    }

}
