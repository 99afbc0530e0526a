package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark

import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.updateView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.views.PlacemarkView

class SetPlacemarkTextCommand(
    private val drawer: Drawer,
    private val text: String,
) : Command {

    /**
     * Replaces the text on the PlacemarkView of the first selected PlacemarkMapObject. It is qualified so the
     * command's text is used, not a text member of the view.
     */
    override fun execute() {
        drawer.selection.firstIsInstance(PlacemarkMapObject::class.java).updateView(PlacemarkView::class.java) {
            setText(this@SetPlacemarkTextCommand.text)
        }
    }
}
