package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark

import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.updateView
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.views.PlacemarkView

/**
 * Sets text of the placemark
 *
 * @property drawer a [Drawer] under control
 * @property text a text to set
 */
class SetPlacemarkTextCommand(
    private val drawer: Drawer,
    private val text: String
) : Command {
    override fun execute() {
        // The lambda gets the PlacemarkView as its parameter; the qualified this selects the
        // command's text, not the view's.
        updateView(
            drawer.selection.firstIsInstance(PlacemarkMapObject::class.java),
            PlacemarkView::class.java,
            { it.text = this@SetPlacemarkTextCommand.text })
    }
}
