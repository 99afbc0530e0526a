/*
 * Declares the experiment queries the app relies on: RxJava streams and single values for the map,
 * simplified-interface and newbie-survey flags and for geo push parameters, plus one synchronous
 * video-recording flag.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.gateways

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters

import io.reactivex.Observable
import io.reactivex.Single

interface ExperimentsInteractor {
    val isDisableHightQualityVideoRecording: Boolean
    val isMapExperimentEnabled: Single<Boolean>

    fun mapExperimentEnabledUpdates(): Observable<Boolean>

    fun simplifiedInterfaceExperimentEnabledUpdates(): Observable<Boolean>

    fun loadGeoExperimentParams(): Single<GeoPushExperimentParameters>

    fun newbieSurveyExperimentEnabled(): Single<Boolean>
}
