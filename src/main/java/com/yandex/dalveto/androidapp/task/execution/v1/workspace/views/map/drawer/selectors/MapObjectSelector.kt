/*
 * Supplies, on each call, the first selected map object of a given class and priority from the
 * drawer's selection, defaulting to polylines and priority zero.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.selectors

import com.yandex.mapkit.map.PolylineMapObject as DotMapObject
import com.yandex.mapkit.map.MapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer

internal class MapObjectSelector(
    private val drawer: Drawer,
    private val clazz: Class<out MapObject> = DotMapObject::class.java,
    private val priority: Int = 0
) : () -> MapObject {

    override operator fun invoke(): MapObject {
        return drawer
            .selection
            .firstIsInstance(clazz, priority)
    }
}
