/*
 * Chooses the default map supplier and passes it through
 * MatchCalculatedMapSupplierWithAvailablesUseCase before returning it. The first tracked app
 * version picks the branch: older installs get YANDEX, and newer ones get a supplier worked out
 * from a config parsed from platform version custom params plus the worker's country code. Each
 * input is read from its update stream first and fetched directly only when that stream yields
 * nothing usable. Errors collapse to defaults rather than failing. The two inputs are joined with
 * zip, so a result arrives only after both have resolved.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import io.reactivex.Single
import io.reactivex.Maybe

import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import com.yandex.dalveto.androidapp.maps.domain.entities.MapSupplierConfig
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import com.yandex.dalveto.androidapp.versions.IncorrectVersionFormatException
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService

import com.yandex.dalveto.androidapp.utils.Optional

@WorkerScope
class GetDefaultMapSupplierUseCaseImpl(
    private val platformVersionService: PlatformVersionService,
    private val workerManager: WorkerManager,
    private val appVersionRepository: AppVersionRepository,
    private val matchCalculatedMapSupplierWithAvailablesUseCase: MatchCalculatedMapSupplierWithAvailablesUseCase
) : GetDefaultMapSupplierUseCase {

    override fun get(): Single<ve.MapSupplier> {
        return matchCalculatedMapSupplierWithAvailablesUseCase
            .match(getMapSupplierConsideringOverride())
    }

    private fun getMapSupplierConsideringOverride(): Single<ve.MapSupplier> {
        return appVersionRepository.getFirstTrackedVersion()
            .flatMap { firstInstalledVersion ->
                // installs older than MAP_SUPPLIER_VERSION, or with an unparsable version, stay on Yandex
                try {
                    // Example: a first tracked version of 2.6.3 compares below 2.7.0 and gets
                    // YANDEX; exactly 2.7.0 compares equal, so it takes the newcomer path.
                    if (PlatformVersion.compareVersions(MAP_SUPPLIER_VERSION, firstInstalledVersion) > 0) {
                        Single.just(ve.MapSupplier.YANDEX)
                    } else {
                        calculateDefaultMapSupplerForNewbies()
                    }
                } catch (e: IncorrectVersionFormatException) {
                    Single.just(ve.MapSupplier.YANDEX)
                }
            }
    }

    /**
     * Because onErrorComplete sits after switchIfEmpty, an error from either the update stream or
     * fetchActual ends as MapSupplierConfig.DEFAULT. An error in the first source does not fall
     * through to fetchActual; only an empty result does.
     */
    private fun calculateDefaultMapSupplerForNewbies(): Single<ve.MapSupplier> {
        // last known value first, freshly fetched one as fallback
        val mapSupplierConfigSingle =
            exctractMapSupplierConfig(
                platformVersionService.platformVersionUpdates()
                    .subscribeOn(Schedulers.io())
                    .filter { it.isPresent }
                    .map { it.get() }
                    .firstOrError()
            ).switchIfEmpty(
                exctractMapSupplierConfig(
                    platformVersionService.fetchActual()
                )
            ).onErrorComplete()
                .toSingle(MapSupplierConfig.DEFAULT)
        // A missing country, empty results from both sources, or an error all become
        // Optional.empty, which reaches getMapSupplierForCountry as a null code.
        val acceptableCountrySingle =
            extractCounrty(workerManager.workerUpdates().subscribeOn(Schedulers.io()).firstOrError())
                .switchIfEmpty(extractCounrty(workerManager.fetch())).onErrorComplete()
                .map { Optional.of(it) }
                .toSingle(Optional.empty())

        return Single.zip(
            mapSupplierConfigSingle,
            acceptableCountrySingle,
            BiFunction { config: MapSupplierConfig, countryFromWorker: Optional<Country.Code> ->
                val code: Country.Code? = countryFromWorker.orNull()
                config.getMapSupplierForCountry(code)
            })
    }

    /**
     * Empty when custom params are null or fromJson returns null, which lets the caller's
     * switchIfEmpty try the next source.
     */
    private fun exctractMapSupplierConfig(single: Single<PlatformVersion>): Maybe<MapSupplierConfig> {
        return single
            .filter { it.customParams != null }
            .map { platformVersion -> requireNotNull(platformVersion.customParams) }
            .map { customParams -> Optional.ofNullable(MapSupplierConfig.fromJson(customParams)) }
            .filter { it.isPresent } // filter not null
            .map { it.get() }
    }

    /**
     * Empty for a worker without a country, so the caller falls back to workerManager.fetch().
     */
    private fun extractCounrty(single: Single<Worker>): Maybe<Country.Code> {
        return single
            .filter { it.country != null }
            .map { worker -> requireNotNull(worker.country) }
    }

    companion object {
        private const val MAP_SUPPLIER_VERSION = "2.7.0"
    }
}
