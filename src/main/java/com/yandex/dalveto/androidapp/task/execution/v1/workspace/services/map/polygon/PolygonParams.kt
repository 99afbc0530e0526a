/*
 * Optional fill color, stroke color and stroke width for one polygon; any of them may be null.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.polygon

data class PolygonParams(val fillColor: String?,
                         val strokeColor: String?,
                         val strokeWidth: Double?)
