package com.yandex.dalveto.androidapp.notifications.geo.presentation.map

/**
 * Asks the worker for the precise location permission, on the screen that shows the task map.
 */
interface MapGeoLocationPermissionRequester {

    fun requestFineGeoLocationPermission()
}
