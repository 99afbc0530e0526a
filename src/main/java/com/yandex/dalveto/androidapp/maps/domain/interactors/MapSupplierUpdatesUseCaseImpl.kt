/*
 * Streams the default map supplier from app settings, emitting once per settings emission.
 * Repeated settings that carry the same supplier therefore emit it again.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Observable
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase
import je.MapSupplierUpdatesUseCase
import ve.MapSupplier

@WorkerScope
class MapSupplierUpdatesUseCaseImpl(
    private val getAppSettingsUseCase: GetAppSettingsUseCase
) : MapSupplierUpdatesUseCase {

    override fun get(): Observable<MapSupplier> {
        return getAppSettingsUseCase.get()
            .map { settings -> settings.defaultMapSupplier }
    }
}
