/*
 * Callback told a map object and whether it became selected or deselected.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import com.yandex.mapkit.map.MapObject

interface OnSelectionChangedListener {
    fun onSelectionChanged(mapObject: MapObject, value: Boolean)
}
