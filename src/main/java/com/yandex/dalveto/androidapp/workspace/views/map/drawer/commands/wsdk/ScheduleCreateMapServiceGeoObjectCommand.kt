/*
 * Wraps a CreateMapServiceGeoObjectCommand for one map object and passes it to schedule from
 * ScheduleCommand, together with that object.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk

import android.content.Context
import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.ScheduleCommand

class ScheduleCreateMapServiceGeoObjectCommand(
        private val context: Context,
        drawer: Drawer,
        private val mapObjectSelector: () -> MapObject = { drawer.selection.first() }
) : ScheduleCommand(drawer) {

    override fun execute() {
        // The selector runs at execute time, so by default the object is whatever is first in the
        // selection then, not at construction.
        val mapObject = mapObjectSelector.invoke()
        schedule(mapObject, CreateMapServiceGeoObjectCommand(context, drawer, mapObject))
    }
}
