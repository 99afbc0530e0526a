/*
 * Single-method callback for location updates whose location may be null.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location

import android.location.Location

fun interface NullableLocationListener {

    fun onLocationUpdated(location: Location?)
}
