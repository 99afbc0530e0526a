/*
 * Extracts the current step's balloons from a geofence step result, and gives an empty list when
 * that field is null.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon

internal object GetCurrentStepBalloonsFunction : (GeofenceStepResult) -> List<MapBalloon> {
    override fun invoke(it: GeofenceStepResult) = it.balloonsCurrentStep ?: emptyList()
}
