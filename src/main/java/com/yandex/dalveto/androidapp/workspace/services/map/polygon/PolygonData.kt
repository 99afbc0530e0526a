/*
 * One map polygon: an outer vertex ring, optional hole rings and optional styling copied out of
 * the params.
 */
package com.yandex.dalveto.androidapp.workspace.services.map.polygon

data class PolygonData(
    val id: String,
    val outerRing: List<PolygonVertex>,
    val innerRings: List<List<PolygonVertex>>?,
    private val polygonParams: PolygonParams?
) {
    val fillColor: String? = polygonParams?.fillColor
    val strokeColor: String? = polygonParams?.strokeColor
    /**
     * Null when the params or the width are absent; otherwise the Double narrowed to Float.
     */
    val strokeWidth: Float? = polygonParams?.strokeWidth?.toFloat()
}
