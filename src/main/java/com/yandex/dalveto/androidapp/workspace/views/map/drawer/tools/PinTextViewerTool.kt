/*
 * Lets a tap on a placemark toggle it as the single shown pin. The tap manipulator reports the
 * tapped object. interpret turns a placemark tap into a script and ignores any other object. The
 * script looks at the current selection to decide whether to hide, switch or show a pin.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools

import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Manipulator
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.BranchCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.ClearSelectionCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.EmptyCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SelectMapObjectCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark.SetPlacemarkAppearanceCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.manipulators.MapObjectTapManipulator
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem

class PinTextViewerTool(
        private val drawer: Drawer
) : Tool {

    /**
     * There are three cases. If no placemark is selected, the tapped one is shown. If the tapped
     * placemark is first in the selection, it is hidden and the selection is cleared, so a second
     * tap toggles it off. If another placemark is selected, that one is hidden and then the tapped
     * one is shown.
     */
    private fun createSelectPlacemarkScript(placemark: MapObject): CompositeCommand {
        return CompositeCommand()
                .add(
                        BranchCommand(
                                onTrue = BranchCommand(
                                        onTrue = hideCurrentPin(),
                                        onFalse = hideCurrentPin().add(showPin(placemark)),
                                        predicate = { drawer.selection.first() == placemark })
                            ,
                                onFalse = showPin(placemark),
                                predicate = { drawer.selection.contains(PlacemarkMapObject::class.java) })
                )

    }


    /**
     * The appearance is reset while the pin is still selected, and only then is the selection
     * cleared.
     */
    private fun hideCurrentPin() = CompositeCommand()
            .add(SetPlacemarkAppearanceCommand(drawer, false, false))
            .add(ClearSelectionCommand(drawer))

    /**
     * The selection is set first and the appearance second, the reverse of the order in
     * hideCurrentPin.
     */
    private fun showPin(placemark: MapObject): CompositeCommand = CompositeCommand()
            .add(SelectMapObjectCommand(drawer) { placemark })
            .add(SetPlacemarkAppearanceCommand(drawer, false, true))

    override fun getToolbarItems(): List<ToolbarItem> = emptyList()

    override fun createManipulator(): Manipulator {
        return MapObjectTapManipulator(drawer)
    }

    override fun interpret(manipulator: Manipulator): Command {
        // The cast throws if any manipulator other than a MapObjectTapManipulator is passed;
        // createManipulator above supplies that type.
        val mapObject = (manipulator as MapObjectTapManipulator).mapObject
        return if (mapObject is PlacemarkMapObject)
            createSelectPlacemarkScript(mapObject)
        else
            EmptyCommand

    }

    /**
     * Leaving this tool runs no command, so a pin shown through it is not hidden here.
     */
    override fun terminate(): EmptyCommand {
        return EmptyCommand
    }
}
