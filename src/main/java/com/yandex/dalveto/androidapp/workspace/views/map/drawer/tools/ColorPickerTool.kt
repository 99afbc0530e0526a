/*
 * Toolbar tool that offers one color swatch per color and, when a swatch is tapped, applies that
 * color to a selected polyline and to the drawer's current color. Each swatch carries a
 * ready-built script that ends by switching back to the polyline tool. While this tool is active,
 * the polyline tool handles all gestures, because createManipulator, interpret and terminate
 * forward to it.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools

import android.content.Context
import android.graphics.Color
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.DrawerEvent
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Manipulator
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.BranchCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.CaptureSnapshot
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SetColorCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.TrackEventCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline.SetPolylineColorCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem

class ColorPickerTool(
        private val context: Context,
        private val drawer: Drawer
) : Tool {
    /**
     * The polyline branch runs only when the selection holds a polyline. The snapshot is captured
     * before the color changes, and the server update is scheduled after, so the update carries
     * the new color. The other steps run in every case, so picking a color with nothing selected
     * still sets the color, returns to the polyline tool and logs the edit event.
     */
    private fun createSetPolylineColorScript(color: Int): CompositeCommand {
        return CompositeCommand()
                .add(
                        BranchCommand(
                                onTrue = CompositeCommand()
                                        .add(CaptureSnapshot(drawer))
                                        .add(SetPolylineColorCommand(drawer, color))
                                        .add(ScheduleUpdateMapServiceGeoObjectCommand(context, drawer)),
                                predicate = { drawer.selection.contains(PolylineMapObject::class.java) }
                        )
                )
                .add(SetColorCommand(drawer, color))
                .add(SetToolCommand(drawer, drawer.toolFactory.polylineTool, false))
                .add(TrackEventCommand(drawer, DrawerEvent.PolylineColorEdited))
    }

    override fun getToolbarItems(): List<ToolbarItem> {
        // Two swatches, red and green, each paired with its own script; fresh command objects are
        // built on every call.
        return listOf(
                ToolbarItem.colorItemOf(
                        createSetPolylineColorScript(Color.RED),
                        Color.RED
                ),
                ToolbarItem.colorItemOf(
                        createSetPolylineColorScript(Color.GREEN),
                        Color.GREEN
                )
        )
    }

    override fun createManipulator(): Manipulator {
        return drawer.toolFactory.polylineTool.createManipulator()
    }

    /**
     * Expects the manipulator from createManipulator above, which is the polyline tool's own.
     */
    override fun interpret(manipulator: Manipulator): Command {
        return drawer.toolFactory.polylineTool.interpret(manipulator)
    }

    override fun terminate(): Command {
        return drawer.toolFactory.polylineTool.terminate()
    }
}
