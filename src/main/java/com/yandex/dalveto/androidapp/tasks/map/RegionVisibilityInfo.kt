/*
 * Holds three map bounds, a zoom level and a pin cluster distance, as built by
 * RegionVisibilityInfoSupplier.
 */
package com.yandex.dalveto.androidapp.tasks.map

import vd.VisibleRegion

class RegionVisibilityInfo(
    val cachedBounds: VisibleRegion,
    val fetchedBounds: VisibleRegion,
    val visibleBounds: VisibleRegion,
    val zoom: Float,
    val inClusterDistance: Double)
