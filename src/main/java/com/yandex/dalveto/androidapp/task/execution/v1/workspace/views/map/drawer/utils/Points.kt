package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils

import com.yandex.dalveto.androidapp.utils.JSONUtils

import com.yandex.mapkit.geometry.Polyline as Dot

import org.json.JSONArray

import com.yandex.mapkit.geometry.Point as MapPoint

// A dot is a two-point line whose second point is shifted by a tiny longitude offset.
fun MapPoint.toDot(): Dot {
    // The 0.0000003 degree step is about 3 cm at the equator (0.0000003 × 111 km), so the line is
    // visibly a single point.
    return Dot(listOf(this, MapPoint(latitude, longitude + 0.0000003)))
}

// Stored as [longitude, latitude].
fun MapPoint.toJsonArray(): JSONArray {
    return JSONUtils.ArrayBuilder()
            .put(longitude)
            .put(latitude)
            .build()
}

/**
 * Expects the [longitude, latitude] order that toJsonArray writes. getDouble throws JSONException
 * on a shorter array.
 */
fun JSONArray.toMapkitPoint(): MapPoint {
    val longitude = getDouble(0)
    val latitude = getDouble(1)

    return MapPoint(latitude, longitude)
}
