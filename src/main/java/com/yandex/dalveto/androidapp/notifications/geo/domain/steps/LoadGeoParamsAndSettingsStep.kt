/*
 * Fills in the experiment parameters and the user's geo-push settings. The settings are read only
 * after the experiment parameters load successfully. An error from either source fails the step.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository
import io.reactivex.Single

internal class LoadGeoParamsAndSettingsStep(
    private val experimentsInteractor: ExperimentsInteractor,
    private val appSettingsRepository: AppSettingsRepository
) : Step() {

    override fun canPerformStep(input: GeofenceStepResult): Boolean {
        return true
    }

    override fun performStep(input: GeofenceStepResult): Single<GeofenceStepResult> {
        val experimentsCallback =
            experimentsInteractor.loadGeoExperimentParams()
        // firstOrError takes only the current settings value; if the stream completes without
        // emitting, the step fails with NoSuchElementException.
        return experimentsCallback.flatMap { geoExperimentParams ->
            appSettingsRepository.get().firstOrError().map { geoNotificationSettings ->
                input.copy(
                    experimentParameters = geoExperimentParams,
                    userSettings = geoNotificationSettings.geoPushNotificationProperties
                )
            }
        }
    }
}
