package com.yandex.dalveto.androidapp.utils

import android.location.Location
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

object DistanceUtils {

    /**
     * The distance in meters between the two positions along the earth's surface.
     */
    @JvmStatic
    fun distanceBetween(first: Position, second: Position): Double {
        val results = FloatArray(1)
        Location.distanceBetween(first.latitude, first.longitude, second.latitude, second.longitude, results)
        return results[0].toDouble()
    }
}
