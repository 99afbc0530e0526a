/*
 * Lets the user tap placemarks to show or hide their text banner. A MapObjectTapManipulator
 * reports the tapped object, and interpret turns a placemark tap into a script of selection and
 * appearance commands. Any other tap produces EmptyCommand. Which branch runs depends on the
 * drawer's selection when the script is evaluated.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools

import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Manipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Tool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.BranchCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.ClearSelectionCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.EmptyCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SelectMapObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark.SetPlacemarkAppearanceCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.manipulators.MapObjectTapManipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem

class PinTextViewerTool(
    private val drawer: Drawer
) : Tool {

    // Tapping the already selected pin hides it; tapping another pin switches to that one.
    private fun createSelectPlacemarkScript(mapObject: MapObject) =
        CompositeCommand()
            .add(
                BranchCommand(
                    positive = BranchCommand(
                        positive = hideCurrentPin(),
                        negative = hideCurrentPin().add(showPin(mapObject)),
                        predicate = { drawer.selection.first() === mapObject }
                    ),
                    negative = showPin(mapObject),
                    predicate = { drawer.selection.contains(PlacemarkMapObject::class.java) }
                )
            )

    /**
     * The appearance is changed while the pin is still selected: here before
     * ClearSelectionCommand, and in showPin after SelectMapObjectCommand.
     */
    private fun hideCurrentPin() =
        CompositeCommand()
            .add(SetPlacemarkAppearanceCommand(drawer, isSelected = false, showTextBanner = false))
            .add(ClearSelectionCommand(drawer))

    private fun showPin(mapObject: MapObject) =
        CompositeCommand()
            .add(SelectMapObjectCommand(drawer, { mapObject }))
            .add(SetPlacemarkAppearanceCommand(drawer, isSelected = false, showTextBanner = true))

    /**
     * Example: pin A is selected and the user taps B. The selection holds a placemark and first()
     * is A, not B, so A is hidden and B is selected with its banner. Tapping B again hides it and
     * leaves nothing selected.
     */
    override fun interpret(manipulator: Manipulator): Command {
        // Unchecked cast: any manipulator not created by createManipulator throws
        // ClassCastException here.
        val tapped = (manipulator as MapObjectTapManipulator).mapObject
        return if (tapped is PlacemarkMapObject)
            createSelectPlacemarkScript(tapped)
        else
            EmptyCommand
    }

    /**
     * Returns a new tap manipulator on each call, tied to this drawer.
     */
    override fun createManipulator(): Manipulator = MapObjectTapManipulator(drawer)

    override fun terminate(): EmptyCommand = EmptyCommand

    /**
     * This tool contributes no toolbar entries.
     */
    override val toolbarItems: List<ToolbarItem>
        get() = emptyList()
}
