package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark

import android.content.Context
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer

class UpPlacemarkCommand(private val context: Context, private val drawer: Drawer) : Command {

    /**
     * A dimension resource read as whole pixels, lazily.
     */
    private val offset: Int by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.service_pin_animation_value)
    }

    /**
     * Passes the offset to lift on the first PlacemarkMapObject in the selection.
     */
    override fun execute() {
        drawer.selection.firstIsInstance(PlacemarkMapObject::class.java).lift(offset)
    }
}
