/*
 * Acts as the drawer's idle tool: a tap on a map object becomes a command script that selects the
 * object and hands control to the matching editing tool. createManipulator supplies the tap
 * manipulator, and interpret later reads the tapped object back from that same manipulator, so the
 * two must stay paired. Polylines and placemarks each get their own CompositeCommand, while the
 * toolbar items carry scripts that switch straight to the polyline or placemark tool.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools

import com.yandex.mapkit.map.PolylineMapObject as DotMapObject
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawerEvent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Manipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Tool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.EmptyCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SelectMapObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.TrackEventCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.dot.AddDotCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.dot.RestoreDotHistoryCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark.SetPlacemarkAppearanceCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline.SetPolylineAppearanceCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.manipulators.MapObjectTapManipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem

class SelectionTool(private val drawer: Drawer) : Tool {

    /**
     * Placemark script: select the tapped object, which is passed as a lambda that captures it,
     * apply the placemark appearance with true, switch to the placemark tool and record
     * PinSelected.
     */
    private fun createSelectPlacemarkScript(mapObject: MapObject): CompositeCommand {
        return CompositeCommand()
                .add(SelectMapObjectCommand(drawer, { mapObject }))
                .add(SetPlacemarkAppearanceCommand(drawer, true))
                .add(SetToolCommand(drawer, drawer.toolFactory.placemarkTool, false))
                .add(TrackEventCommand(drawer, DrawerEvent.PinSelected))
    }

    /**
     * Unlike the placemark script, after selecting it adds a dot built from a Snapshot of the
     * tapped object and restores the dot history before the appearance and tool switch.
     */
    private fun createSelectPolylineScript(mapObject: MapObject): CompositeCommand {
        return CompositeCommand()
                .add(SelectMapObjectCommand(drawer, { mapObject }))
                .add(AddDotCommand(drawer, Snapshot.createFrom(mapObject), true))
                .add(RestoreDotHistoryCommand(drawer))
                .add(SetPolylineAppearanceCommand(drawer, true))
                .add(SetToolCommand(drawer, drawer.toolFactory.polylineTool, false))
                .add(TrackEventCommand(drawer, DrawerEvent.PolylineSelected))
    }

    /**
     * Used only by the toolbar items, and it calls SetToolCommand without the trailing false
     * argument, so that command's default applies.
     */
    private fun createSetToolScript(tool: Tool, event: DrawerEvent): CompositeCommand {
        return CompositeCommand()
                .add(SetToolCommand(drawer, tool))
                .add(TrackEventCommand(drawer, event))
    }

    override fun createManipulator(): Manipulator = MapObjectTapManipulator(drawer)

    /**
     * A getter, so every read builds a new list and fresh scripts.
     */
    override val toolbarItems: List<ToolbarItem> get() = listOf(
            ToolbarItem.polylineItemOf(createSetToolScript(drawer.toolFactory.polylineTool, DrawerEvent.PolylineInited)),
            ToolbarItem.pinItemOf(createSetToolScript(drawer.toolFactory.placemarkTool, DrawerEvent.PinInited))
    )

    /**
     * The cast assumes the manipulator came from createManipulator, and any other type throws
     * ClassCastException. DotMapObject is an alias of PolylineMapObject, so every polyline takes
     * the first branch, and any other kind of object yields EmptyCommand.
     */
    override fun interpret(manipulator: Manipulator): Command {
        return when (val mapObject = (manipulator as MapObjectTapManipulator).mapObject) {
            is DotMapObject -> createSelectPolylineScript(mapObject)
            is PlacemarkMapObject -> createSelectPlacemarkScript(mapObject)
            else -> EmptyCommand
        }
    }

    /**
     * Leaving this tool swaps in EmptyTool.
     */
    override fun terminate(): Command = SetToolCommand(drawer, EmptyTool)
}
