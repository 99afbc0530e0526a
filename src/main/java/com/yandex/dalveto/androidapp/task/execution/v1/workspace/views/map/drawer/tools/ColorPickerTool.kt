/*
 * Offers red and green color swatches that recolor a selected polyline and set the drawer's
 * current color, while handing all map input to the polyline tool. Each swatch carries a composite
 * script built here, which a tap passes to the toolbar's command listener. The script's last steps
 * switch back to the polyline tool and track PolylineColorEdited.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools

import android.content.Context
import android.graphics.Color

import com.yandex.mapkit.map.PolylineMapObject as DotMapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawerEvent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Manipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Tool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.BranchCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.CaptureSnapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SetColorCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.TrackEventCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline.SetPolylineColorCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem

class ColorPickerTool(
    private val context: Context,
    private val drawer: Drawer
) : Tool {

    /**
     * Steps run in order. If a DotMapObject (the MapKit PolylineMapObject under an import alias)
     * is selected, the script takes a snapshot, recolors the polyline and schedules a map service
     * update. Then, whether or not anything was selected, it stores the color on the drawer,
     * switches to the polyline tool and tracks the event.
     */
    private fun createSetPolylineColorScript(color: Int) =
        CompositeCommand()
            .add(BranchCommand(
                CompositeCommand()
                    .add(CaptureSnapshot(drawer))
                    .add(SetPolylineColorCommand(drawer, color))
                    .add(ScheduleUpdateMapServiceGeoObjectCommand(context, drawer)),
                predicate = { drawer.selection.contains(DotMapObject::class.java) }
            ))
            .add(SetColorCommand(drawer, color))
            .add(SetToolCommand(drawer, drawer.toolFactory.polylineTool, false))
            .add(TrackEventCommand(drawer, DrawerEvent.PolylineColorEdited))

    /**
     * Gesture interpretation, manipulator creation and termination all come from the polyline
     * tool, so this tool handles map input exactly as the polyline tool does.
     */
    override fun interpret(manipulator: Manipulator) =
        drawer.toolFactory.polylineTool.interpret(manipulator)

    override fun createManipulator() =
        drawer.toolFactory.polylineTool.createManipulator()

    override fun terminate() =
        drawer.toolFactory.polylineTool.terminate()

    /**
     * Rebuilt on every access, so each read yields fresh script instances.
     */
    override val toolbarItems: List<ToolbarItem>
        get() = listOf(
            ToolbarItem.colorItemOf(createSetPolylineColorScript(Color.RED), Color.RED),
            ToolbarItem.colorItemOf(createSetPolylineColorScript(Color.GREEN), Color.GREEN)
        )
}
