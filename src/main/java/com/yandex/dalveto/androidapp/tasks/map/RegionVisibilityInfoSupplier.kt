/*
 * Derives the map regions that callers use for caching and fetching, plus the geographic width of
 * one pin. getInfo zips the visible region with that width, both obtained asynchronously from
 * MapView, into one RegionVisibilityInfo.
 */
package com.yandex.dalveto.androidapp.tasks.map

import kotlin.math.abs
import com.yandex.mapkit.ScreenPoint
import io.reactivex.Single

class RegionVisibilityInfoSupplier(
    val mapView: MapView,
    val mapPinSize: Float
) {

    // Longitude span covered by one pin on screen
    private val inClusterDistance: Single<Double>
        get() = Single.zip(mapView.screenToWorld(ScreenPoint(0f, 0f)),
                mapView.screenToWorld(ScreenPoint(mapPinSize, mapPinSize))
        ) { mapStartPoint, mapEndPoint -> abs(mapEndPoint.longitude - mapStartPoint.longitude) }

    fun getInfo(): Single<RegionVisibilityInfo> {
        val mapData = mapView.visibleBounds

        // The inClusterDistance getter builds a new Single on each access; if the two pin corners
        // map to longitudes 37.60 and 37.62, it yields 0.02.
        return Single.zip(mapData, inClusterDistance) { visibleRegion, inClusterDistance ->

                    val cachedBounds = visibleRegion.expand(CACHED_BOUNDS_SCALE_FACTOR)
                    val fetchedBounds = visibleRegion.expand(VISIBLE_BOUNDS_SCALE_FACTOR)

                    // Zoom comes from the fetched bounds, not from the raw visible region.
                    RegionVisibilityInfo(
                        cachedBounds,
                        fetchedBounds,
                        visibleRegion,
                        fetchedBounds.zoom,
                        inClusterDistance)
                }
    }

    companion object {

        private const val CACHED_BOUNDS_SCALE_FACTOR = 3.0
        private const val VISIBLE_BOUNDS_SCALE_FACTOR = 1.5
    }
}
