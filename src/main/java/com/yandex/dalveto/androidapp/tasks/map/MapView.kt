/*
 * Abstracts the map widget behind an interface: reads zoom and visible bounds, moves the camera,
 * registers camera and tap listeners, and converts screen points to geographic points.
 */
package com.yandex.dalveto.androidapp.tasks.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment
import com.yandex.mapkit.geometry.Point as GeoPoint
import com.yandex.mapkit.ScreenPoint
import vd.VisibleRegion
import wd.CameraListener
import io.reactivex.Single

interface MapView {

    val zoom: Float
    val visibleBounds: Single<VisibleRegion>

    fun addAutoDisposeCameraListener(listener: CameraListener)
    fun addAutoDisposeTapListener(listener: MapViewFragment.TapListener)
    fun move(point: GeoPoint, zoom: Float)
    fun zoom(): Single<Float>
    /**
     * Asynchronous conversion; requireScreenToWorld below returns the point directly instead of
     * wrapping it in a Single.
     */
    fun screenToWorld(screenPoint: ScreenPoint): Single<GeoPoint>
    fun requireScreenToWorld(screenPoint: ScreenPoint): GeoPoint

}
