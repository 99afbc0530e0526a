/*
 * Drives polyline drawing: a tap with nothing selected starts a new polyline plus a dot from one
 * snapshot of the tapped point. A tap with something selected appends the point to the selected
 * polyline and moves the dot there. Each edit is a CompositeCommand that captures a snapshot first
 * and schedules a map-service create or update afterwards. The toolbar getter derives its enabled
 * flags from the selected polyline's point count and snapshot count on each read. Leaving the tool
 * runs a guarded clear-selection chain: it removes the priority-1 selected object and any polyline
 * of at most one point, resets appearance and colour, then empties the selection.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools

import android.content.Context

import com.yandex.mapkit.map.PolylineMapObject as DotMapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawerEvent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Manipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Tool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.BranchCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.CaptureSnapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.ClearSelectionCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.RemoveCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SetColorCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.TrackEventCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.UndoCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.dot.AddDotCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.dot.MoveDotCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline.AddPolylineCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline.AddPolylinePointCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline.SetPolylineAppearanceCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk.ScheduleCreateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.manipulators.TapMapManipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.selectors.MapObjectSelector
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem

/**
 * Holds only context and drawer; colour, selection, floor and snapshot history are all read from
 * Drawer.
 */
class PolylineTool(private val context: Context, private val drawer: Drawer) : Tool {

    /**
     * interpret reads only the manipulator's point; there are no drag phases in this tool.
     */
    override fun createManipulator(): Manipulator = TapMapManipulator()

    override val toolbarItems: List<ToolbarItem> get() {
        val color = drawer.color
        val dotMapObject: DotMapObject? = drawer.selection.findIsInstance(DotMapObject::class.java)

        val isUndoAvailable = dotMapObject != null && drawer.snapshots.size(dotMapObject) > 0
        // A missing selection counts as zero points. Example: 2 points enable remove (2 > 0) but
        // not apply (2 > 2 is false); 3 points enable both.
        val pointCount = dotMapObject?.geometry?.points?.size ?: 0
        val isRemoveAvailable = pointCount > 0
        val isApplyAvailable = pointCount > 2

        return listOf(
            ToolbarItem.backItemOf(createBackToSelectionScript()),
            ToolbarItem.colorItemOf(createSetColorPickerToolScript(), dotMapObject?.strokeColor ?: color),
            ToolbarItem.undoItemOf(createUndoScript(), enabled = isUndoAvailable),
            ToolbarItem.removeItemOf(createRemovePolylineScript(), enabled = isRemoveAvailable),
            ToolbarItem.applyItemOf(createApplyScript(), enabled = isApplyAvailable)
        )
    }

    override fun interpret(manipulator: Manipulator): Command {
        // Unchecked cast; a manipulator of another kind throws ClassCastException.
        manipulator as TapMapManipulator

        // Built on every tap even though only the new-polyline branch uses it; the colour and
        // floor are taken at interpret time.
        val polylineSnapshot = Snapshot().apply {
            geometry = listOf(manipulator.point)
            floorId = drawer.currentFloorId
            color = drawer.color
        }

        // Unlike the placemark tool, the branch is chosen here when interpret runs rather than
        // deferred to a BranchCommand.
        return if (drawer.selection.isEmpty())
            createAddPolylineScript(polylineSnapshot)
        else createAddPolylinePointScript(manipulator)
    }

    override fun terminate(): Command = createClearSelectionScript().add(SetToolCommand(drawer, EmptyTool))

    /**
     * Does no point-count check itself; the toolbar gates it, and the clear-selection prefix still
     * handles degenerate polylines.
     */
    private fun createApplyScript(): CompositeCommand = createClearSelectionScript()
        .add(TrackEventCommand(drawer, DrawerEvent.PolylineSaveClicked))
        .add(TrackEventCommand(drawer, DrawerEvent.PolylineInited))

    /**
     * One snapshot seeds both the polyline and the dot, so both start at the same point, floor and
     * colour; the empty capture follows only after the selected appearance is set.
     */
    private fun createAddPolylineScript(polylineSnapshot: Snapshot): CompositeCommand = CompositeCommand()
        .add(AddPolylineCommand(drawer, null, polylineSnapshot, true))
        .add(AddDotCommand(drawer, snapshot = polylineSnapshot, isAddToSelection = true))
        .add(SetPolylineAppearanceCommand(drawer, isSelected = true))
        .add(CaptureSnapshot(drawer, isEmpty = true))
        .add(ScheduleCreateMapServiceGeoObjectCommand(context, drawer))
        .add(TrackEventCommand(drawer, DrawerEvent.PolylinePointsUpdated))

    /**
     * The capture precedes the append so that the pre-edit geometry is stored; the dot then
     * follows to the newly added point.
     */
    private fun createAddPolylinePointScript(manipulator: TapMapManipulator): CompositeCommand = CompositeCommand()
        .add(CaptureSnapshot(drawer))
        .add(AddPolylinePointCommand(drawer, manipulator.point))
        .add(MoveDotCommand(drawer, manipulator.point))
        .add(ScheduleUpdateMapServiceGeoObjectCommand(context, drawer))
        .add(TrackEventCommand(drawer, DrawerEvent.PolylinePointsUpdated))

    /**
     * clearSelection = false keeps the polyline selected while the colour picker tool is active.
     */
    private fun createSetColorPickerToolScript(): CompositeCommand = CompositeCommand()
        .add(SetToolCommand(drawer, drawer.toolFactory.colorPickerTool, clearSelection = false))
        .add(TrackEventCommand(drawer, DrawerEvent.PolylineColorClicked))

    private fun createUndoScript(): CompositeCommand = CompositeCommand()
        .add(UndoCommand(context, drawer))
        .add(TrackEventCommand(drawer, DrawerEvent.PolylineUndoClicked))

    private fun createBackToSelectionScript(): CompositeCommand = createClearSelectionScript()
        .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
        .add(TrackEventCommand(drawer, DrawerEvent.PolylineCancelClicked))

    /**
     * No clear-selection prefix here; the removal acts on the live selection before the switch to
     * the selection tool.
     */
    private fun createRemovePolylineScript() = CompositeCommand()
        .add(RemoveCommand(context, drawer))
        .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
        .add(TrackEventCommand(drawer, DrawerEvent.PolylineDeleteClicked))

    /**
     * Steps run in order, each guarded by a selection check. With an empty selection, only
     * ClearSelectionCommand has any effect.
     */
    private fun createClearSelectionScript(): CompositeCommand = CompositeCommand()
        .add(BranchCommand(
            RemoveCommand(context, drawer, MapObjectSelector(drawer, priority = 1))
        ) { drawer.selection.contains(DotMapObject::class.java, 1) })
        // Removes a polyline that has at most one point
        .add(BranchCommand(
            RemoveCommand(context, drawer, MapObjectSelector(drawer))
        ) {
            val dotMapObject: DotMapObject? = drawer.selection.findIsInstance(DotMapObject::class.java)
            // Example: a polyline whose geometry holds 1 point meets size <= 1 and is removed; one
            // with 2 points is kept, though apply stays disabled until 3.
            dotMapObject != null && dotMapObject.geometry.points.size <= 1
        })
        .add(BranchCommand(
            SetPolylineAppearanceCommand(drawer, isSelected = false)
        ) { drawer.selection.contains(DotMapObject::class.java) })
        .add(BranchCommand(
            SetColorCommand(drawer)
        ) { drawer.selection.contains(DotMapObject::class.java) })
        .add(ClearSelectionCommand(drawer))
}
