/*
 * Queues creation of a service geo object for one map object through the base schedule, keyed by
 * that object. The object is chosen only when execute runs, by default the first object in the
 * drawer's selection.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk

import android.content.Context
import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.ScheduleCommand

internal class ScheduleCreateMapServiceGeoObjectCommand(
    private val context: Context,
    drawer: Drawer,
    private val mapObjectSelector: () -> MapObject = { drawer.selection.first() }
) : ScheduleCommand(drawer) {

    override fun execute() {
        // The selector runs here, so the selection at execute time decides the target.
        val mapObject = mapObjectSelector()
        schedule(mapObject, CreateMapServiceGeoObjectCommand(context, drawer, mapObject))
    }
}
