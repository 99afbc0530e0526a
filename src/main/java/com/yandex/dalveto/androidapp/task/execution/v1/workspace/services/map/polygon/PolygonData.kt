/*
 * Describes a map polygon: an outer vertex ring, optional inner rings, and style values copied
 * from optional parameters.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.polygon

import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonVertex

data class PolygonData(val id: String,
                       val outerRing: List<PolygonVertex>,
                       val innerRings: List<List<PolygonVertex>>?,
                       private val polygonParams: PolygonParams?) {

    val fillColor: String? = polygonParams?.fillColor

    val strokeColor: String? = polygonParams?.strokeColor

    /**
     * Null if the params or the width is missing; otherwise the Double is narrowed to Float.
     */
    val strokeWidth: Float? = polygonParams?.strokeWidth?.toFloat()

}
