/*
 * Contract for deciding whether the map supplier choice item appears.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single

interface ShouldShowChooseMapSupplierSettingsItemUseCase {
    fun shouldShow(): Single<Boolean>
}
