/*
 * Saves the default map supplier by passing it straight to the app settings repository, so
 * completion and errors are whatever that repository's Completable reports.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository
import io.reactivex.Completable
import ve.MapSupplier

@WorkerScope
class SetDefaultMapSupplierUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository
) : SetDefaultMapSupplierUseCase {
    override fun set(supplier: MapSupplier): Completable {
        return appSettingsRepository.setDefaultMapSupplier(supplier)
    }
}
