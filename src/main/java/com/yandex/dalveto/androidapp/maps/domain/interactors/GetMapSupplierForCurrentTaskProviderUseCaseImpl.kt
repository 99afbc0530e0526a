/*
 * Builds the task map supplier provider from app settings. It takes the first emitted settings,
 * fails if the stream completes without any, and passes their defaultMapSupplier to the provider
 * as its fallback.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase

class GetMapSupplierForCurrentTaskProviderUseCaseImpl(
    private val getAppSettingsUseCase: GetAppSettingsUseCase
) : GetMapSupplierForCurrentTaskProviderUseCase {

    override fun get(): Single<MapSupplierForCurrentTaskProvider> {
        return getAppSettingsUseCase.get()
            .firstOrError()
            .map { appSettings -> appSettings.defaultMapSupplier }
            .map { defaultMapSupplier -> MapSupplierForCurrentTaskProviderImpl(defaultMapSupplier) }
    }
}
