/*
 * Switches the first selected placemark between selected and unselected looks by setting its
 * z-index, draggability and view appearance, then shows or hides its text banner as a separate
 * step. The banner flag defaults to isSelected, so it follows the selection unless a caller passes
 * otherwise.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark

import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.updateView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.views.PlacemarkView

class SetPlacemarkAppearanceCommand(
        private val drawer: Drawer,
        private val isSelected: Boolean,
        private val showTextBanner: Boolean = isSelected
) : Command {

    /**
     * Acts on the first PlacemarkMapObject in the selection. The selected branch passes 10f and true, the
     * unselected one 1f and false.
     */
    override fun execute() {
        drawer.selection.firstIsInstance(PlacemarkMapObject::class.java).apply {
            if (isSelected) {
                // 10f here against 1f in the other branch draws a selected placemark above
                // unselected ones.
                zIndex = 10f
                isDraggable = true
                updateView(PlacemarkView::class.java) {
                    setSelectedAppearance()
                }
            } else {
                zIndex = 1f
                isDraggable = false
                updateView(PlacemarkView::class.java) {
                    setUnselectedAppearance()
                }
            }

            // Checked apart from isSelected, so a selected placemark can still hide its banner, or
            // an unselected one show it.
            if (showTextBanner) {
                updateView(PlacemarkView::class.java) {
                    showTextBanner()
                }
            } else {
                updateView(PlacemarkView::class.java) {
                    hideTextBanner()
                }
            }
        }
    }
}
