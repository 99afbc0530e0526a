/*
 * Answers experiment questions from two remote sources: env data from EnvInteractor, and the
 * customParams JSON of the platform version from PlatformVersionService. Each setting sits in a
 * JSON array under its key and only index 0 is read, so a missing key or value mostly falls back
 * to false or a built-in default. The flag methods return RxJava streams that map each env or
 * version emission. isDisableHightQualityVideoRecording instead reads the current platform version
 * synchronously on every access.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.interactors

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ExperimentName
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.LocalExperiment
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ResolvedLocalExperiment
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsTracker
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsGroupGenerator
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsRepository
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService

import decimal.DecimalConverter

import java.math.BigDecimal

import org.json.JSONObject

import cache.CacheMode

import io.reactivex.Observable
import io.reactivex.Single

/**
 * All dependencies are injected and the interactor keeps no state of its own, so every call reads
 * its source afresh.
 */
class ExperimentsInteractorImpl(
    private val localExperimentsRepository: LocalExperimentsRepository,
    private val experimentsGroupGenerator: LocalExperimentsGroupGenerator,
    private val experimentsTracker: ExperimentsTracker,
    private val platformVersionService: PlatformVersionService,
    private val envInteractor: EnvInteractor
) : ExperimentsInteractor {

    /**
     * Emits one Boolean per env emission from fetch. The flag is on when the config array under
     * the key holds "true" (see isExperimentEnabled) or when the key is listed in env.experiments,
     * so either source alone is enough.
     */
    override fun mapExperimentEnabledUpdates(): Observable<Boolean> {
        return envInteractor
                .fetch(CacheMode.ONLY_IF_CACHED)
                .map {
                    isExperimentEnabled(it, ExperimentName.MAP_EXPERIMENT.value) ||
                            it.experiments.contains(ExperimentName.MAP_EXPERIMENT.value)
                }
    }

    override fun simplifiedInterfaceExperimentEnabledUpdates(): Observable<Boolean> {
        // Read from the cached env in the same two ways as the map experiment.
        return envInteractor
                .fetch(CacheMode.ONLY_IF_CACHED)
                .map {
                    isExperimentEnabled(it, ExperimentName.SIMPLIFIED_INTERFACE.value) ||
                            it.experiments.contains(ExperimentName.SIMPLIFIED_INTERFACE.value)
                }
    }

    private fun <T : LocalExperiment.ExperimentGroup> generateGroup(experiment: LocalExperiment<T>): T {
        val generatedGroup = experimentsGroupGenerator.generateGroup(experiment)
        val resolvedLocalExperiment = ResolvedLocalExperiment(experiment, generatedGroup)
        experimentsTracker.reportLocalExperimentGenerated(resolvedLocalExperiment)
        saveLocalExperiment(resolvedLocalExperiment)
        return generatedGroup
    }

    // The experiment is disabled when the version stored under the key is newer than "2.55.0"
    private fun isExperimentEnabledForCurrentVersion(platformVersion: PlatformVersion?, experimentName: String): Boolean {
        val disableForAppVersion = platformVersion
                ?.customParams
                ?.optJSONArray(experimentName)
                ?.optString(0, null)
                ?.let { disableVersion ->
                    PlatformVersion.compareVersions(
                            "2.55.0",
                            disableVersion
                    ) < 0
                } ?: false
        return !disableForAppVersion
    }

    private fun <T : LocalExperiment.ExperimentGroup> loadLocalExperimentGroup(experiment: LocalExperiment<T>): T {
        return localExperimentsRepository.loadGroup(experiment) ?: generateGroup(experiment)
    }

    // Analogs of JSONObject.opt* methods, but reading the value at index 0 of a JSONArray
    private fun JSONObject.optIntFromArray(name: String, defaultValue: Int): Int {
        // A missing array falls back to defaultValue, but a present array gives
        // JSONArray.optInt(0). That value is 0 when the array is empty or its first element is not
        // numeric: [] under the key yields 0, not the default, while a numeric string such as "25"
        // is coerced to 25.
        return this.optJSONArray(name)?.optInt(0) ?: defaultValue
    }

    private fun JSONObject.optMoneyFromArray(name: String, defaultValue: BigDecimal): BigDecimal {
        // opt(0) is null for an empty array, so both a missing key and [] fall back to
        // defaultValue; any other first element is passed to DecimalConverter.convert as it
        // stands.
        return this.optJSONArray(name)?.opt(0)?.let { DecimalConverter.convert(it) } ?: defaultValue
    }
    // End analogs

    private fun readGeoExperimentParams(customParams: JSONObject?): GeoPushExperimentParameters {
        // A null customParams (no platform version, or no params in it) uses the no-argument
        // GeoPushExperimentParameters constructor and its own defaults rather than the literals
        // below.
        if (customParams == null) {
            return GeoPushExperimentParameters()
        } else {
            // Each field reads index 0 of its own array key and falls back to the literal beside
            // it: {"geoNotificationsRegionSide":[3000]} gives regionSide 3000, while an absent key
            // gives 2000. openMapLocation passes "" when its array is missing, and a null from
            // MapLocation.fromString falls back to OPEN_MAP_LOCATION_DEFAULT_VALUE.
            return GeoPushExperimentParameters(
                    regionSide = customParams.optIntFromArray(
                            "geoNotificationsRegionSide",
                            2000
                    ),
                    regionZoom = customParams.optIntFromArray(
                            "geoNotificationsRegionZoom",
                            16
                    ),
                    geofenceRadius = customParams.optIntFromArray(
                            "geoNotificationsGeofenceRadius",
                            100
                    ),
                    geofenceValidityHours = customParams.optIntFromArray(
                            "geoNotificationsGeofenceValidityHours",
                            12
                    ),
                    maxSpeedKmh = customParams.optIntFromArray(
                            "geoNotificationsKmPerHourMaxSpeed",
                            15
                    ),
                    acceptableStartHour = customParams.optIntFromArray(
                            "geoNotificationsAcceptableStartHour",
                            9
                    ),
                    acceptableEndHour = customParams.optIntFromArray(
                            "geoNotificationsAcceptableEndHour",
                            21
                    ),
                    mandatoryValiditySeconds = customParams.optIntFromArray(
                            "geoNotificationsMandatoryValiditySeconds",
                            900
                    ),
                    displayMaxCount = customParams.optIntFromArray(
                            "geoNotificationsDisplayMaxCount",
                            10
                    ),
                    displayedMuteByTasksHours = customParams.optIntFromArray(
                            "geoNotificationsDisplayedMuteByTasksHours",
                            48
                    ),
                    displayedMuteByLocationHours = customParams.optIntFromArray(
                            "geoNotificationsDisplayedMuteByLocationHours",
                            2
                    ),
                    maxPrice = customParams.optMoneyFromArray(
                            "geoNotificationsMaxPrice",
                            GeoPushExperimentParameters.MAX_PRICE_DEFAULT_VALUE
                    ),
                    openMapLocation = GeoPushExperimentParameters.MapLocation.fromString(
                            customParams.optJSONArray("geoNotificationsOpenMapLocation")?.optString(0) ?: ""
                    ) ?: GeoPushExperimentParameters.OPEN_MAP_LOCATION_DEFAULT_VALUE,
                    geofencesMaxCount = customParams.optIntFromArray(
                            "geoNotificationsGeofencesMaxCount",
                            100
                    )
            )
        }
    }

    /**
     * Only the first platform-version emission is used, so later updates don't change the result.
     * If the stream completes without emitting, firstOrError makes the Single fail with
     * NoSuchElementException. When orNull() gives null, the parameters come from the no-argument
     * constructor.
     */
    override fun loadGeoExperimentParams(): Single<GeoPushExperimentParameters> {
        return platformVersionService.platformVersionUpdates().firstOrError()
                .map { platformVersion -> readGeoExperimentParams(platformVersion.orNull()?.customParams) }
    }

    /**
     * Only the first env emission counts, and if envUpdates completes without emitting,
     * first(false) yields false instead of an error. The config array must hold "true"; unlike the
     * map flag, env.experiments is not consulted here.
     */
    override fun newbieSurveyExperimentEnabled(): Single<Boolean> {
        return envInteractor
                .envUpdates()
                .map { isExperimentEnabled(it, "public_askUserPreferencesV1") }
                .first(false)
    }

    private fun saveLocalExperiment(experiment: ResolvedLocalExperiment) {
        localExperimentsRepository.save(experiment)
    }

    override val isDisableHightQualityVideoRecording: Boolean
        get() {
            // The value is read on every access and never cached. optBoolean(0, false) is true for
            // a boolean true or the string "true" in any case, and false for an empty array, any
            // other value, or a null anywhere along the chain.
            val isDisableHightQualityVideoRecording = platformVersionService.getPlatformVersion()
                ?.customParams
                ?.optJSONArray("disable_hight_quality_video_recording")
                ?.optBoolean(0, false) ?: false
            return isDisableHightQualityVideoRecording
        }

    override val isMapExperimentEnabled: Single<Boolean>
        get() {
            // Each access builds a new Single over mapExperimentEnabledUpdates that takes its
            // first value; an env stream that completes empty makes it fail with
            // NoSuchElementException.
            return mapExperimentEnabledUpdates().firstOrError()
        }
}
