/*
 * Queues deletion of a service geo object for one map object through the base schedule, keyed by
 * that object. The caller must always pass the selector, since there is no default.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk

import android.content.Context
import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.ScheduleCommand

internal class ScheduleDeleteMapServiceGeoObjectCommand(
    private val context: Context,
    drawer: Drawer,
    private val mapObjectSelector: () -> MapObject
) : ScheduleCommand(drawer) {

    override fun execute() {
        // The target is resolved here, at execute time, not at construction.
        val mapObject = mapObjectSelector()
        schedule(mapObject, DeleteMapServiceGeoObjectCommand(context, drawer, mapObject))
    }
}
