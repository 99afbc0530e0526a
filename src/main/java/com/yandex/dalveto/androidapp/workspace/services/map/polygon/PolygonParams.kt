/*
 * Optional polygon styling; PolygonData copies each field and converts the width to Float.
 */
package com.yandex.dalveto.androidapp.workspace.services.map.polygon

data class PolygonParams(
    val fillColor: String?,
    val strokeColor: String?,
    val strokeWidth: Double?
)
