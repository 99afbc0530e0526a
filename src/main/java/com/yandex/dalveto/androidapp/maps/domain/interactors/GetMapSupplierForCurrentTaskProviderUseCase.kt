/*
 * Declares an asynchronous source for a provider that picks each task's map supplier.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single

interface GetMapSupplierForCurrentTaskProviderUseCase {
    fun get(): Single<MapSupplierForCurrentTaskProvider>
}
