/*
 * One polygon corner, given as a latitude and longitude pair of Doubles.
 */
package com.yandex.dalveto.androidapp.workspace.services.map.polygon

data class PolygonVertex(val latitude: Double, val longitude: Double)
