package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark

import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.updateView
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.views.PlacemarkView

/**
 * Sets placemark view appearance (selected/unselected)
 *
 * @property drawer a [Drawer] under control
 * @property isSelected a flag that indicates to switch to a selected appearance or unselected
 * @property showTextBanner a flag that indicates whether to draw a text banner or not
 */
class SetPlacemarkAppearanceCommand(
    private val drawer: Drawer,
    private val isSelected: Boolean,
    private val showTextBanner: Boolean = isSelected
) : Command {
    override fun execute() {
        val placemark = drawer.selection.firstIsInstance(PlacemarkMapObject::class.java)

        if (isSelected) {
            // A selected placemark sits at z-index 10 and an unselected one at 1, so the selected
            // one draws above the others.
            placemark.zIndex = 10f
            placemark.isDraggable = true
            updateView(placemark, PlacemarkView::class.java, PlacemarkView::setSelectedAppearance)
        } else {
            placemark.zIndex = 1f
            placemark.isDraggable = false
            updateView(placemark, PlacemarkView::class.java, PlacemarkView::setUnselectedAppearance)
        }
        // Banner visibility is set separately from selection. It defaults to isSelected, but
        // callers may override it either way.
        if (showTextBanner) {
            updateView(placemark, PlacemarkView::class.java, PlacemarkView::showTextBanner)
        } else {
            updateView(placemark, PlacemarkView::class.java, PlacemarkView::hideTextBanner)
        }
    }
}
