/*
 * Builds the command scripts for drawing a polyline one tapped point at a time. interpret receives
 * taps from the TapMapManipulator made by createManipulator. With nothing selected, a tap starts a
 * new polyline and its dot; otherwise it appends a point and moves the dot there. getToolbarItems
 * enables buttons from the selected polyline's point count and snapshot count, and shows its
 * outline color. All state is in drawer. Back, apply and terminate run the clear-selection script,
 * which discards polylines of one point or fewer, resets appearance and color, then empties the
 * selection.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools

import android.content.Context
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.DrawerEvent
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Manipulator
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.BranchCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.CaptureSnapshot
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.ClearSelectionCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.RemoveCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SetColorCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.TrackEventCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.UndoCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.dot.AddDotCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.dot.MoveDotCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline.AddPolylineCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline.AddPolylinePointCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline.SetPolylineAppearanceCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk.ScheduleCreateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.manipulators.TapMapManipulator
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.selectors.MapObjectSelector
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem

class PolylineTool(private val context: Context, private val drawer: Drawer) : Tool {
    override fun createManipulator(): Manipulator =
        TapMapManipulator()

    override fun getToolbarItems(): List<ToolbarItem> {
        // Defaults to the drawer's current color and is replaced by the selected polyline's
        // outline color, so the color button shows the color of the line being edited.
        var color = drawer.color
        val polyline = drawer.selection.findIsInstance(PolylineMapObject::class.java)

        val undoCandidate: Boolean
        val canBeDeleted: Boolean
        val canBeSaved: Boolean
        // Without a selected polyline, undo, remove and apply are all disabled, while back and
        // color stay available.
        if (polyline != null) {
            undoCandidate = drawer.snapshots.size(polyline) > 0
            val pointCount = polyline.geometry.points.size
            // Point thresholds: 0 points disables both, 1 point enables remove only, and 2 or more
            // enable remove and apply; this matches the clear-selection rule that drops lines of
            // one point or fewer.
            canBeDeleted = pointCount > 0
            canBeSaved = pointCount >= 2
            color = polyline.outlineColor
        } else {
            undoCandidate = false
            canBeDeleted = false
            canBeSaved = false
        }

        return listOf(
            ToolbarItem.backItemOf(createBackToSelectionScript()),
            ToolbarItem.colorItemOf(createSetColorPickerToolScript(), color),
            ToolbarItem.undoItemOf(createUndoScript(), undoCandidate),
            ToolbarItem.removeItemOf(createRemovePolylineScript(), canBeDeleted),
            ToolbarItem.applyItemOf(createApplyScript(), canBeSaved)
        )
    }

    override fun interpret(manipulator: Manipulator): Command {
        // Smart cast that throws ClassCastException for any other manipulator, so it relies on
        // createManipulator returning a TapMapManipulator.
        manipulator as TapMapManipulator
        // Built on every tap, but used only when a new polyline is started.
        val snapshot = Snapshot().also {
            it.geometry = listOf(manipulator.point)
            it.floorId = drawer.currentFloorId
            it.color = drawer.color
        }

        // The selection is checked directly when the tap is interpreted, not inside a
        // BranchCommand as in PlacemarkTool.
        return if (drawer.selection.isEmpty()) {
            createAddPolylineScript(snapshot)
        } else {
            createAddPolylinePointScript(manipulator)
        }
    }

    override fun terminate(): Command =
        createClearSelectionScript().add(SetToolCommand(drawer, EmptyTool))

    private fun createAddPolylineScript(snapshot: Snapshot): CompositeCommand {
        // The same snapshot object goes to both AddPolylineCommand and AddDotCommand, so the line
        // and its dot start from the tapped point on the current floor, with the drawer's color.
        return CompositeCommand()
            .add(AddPolylineCommand(drawer, null, snapshot, true))
            .add(AddDotCommand(drawer, snapshot, true))
            .add(SetPolylineAppearanceCommand(drawer, true))
            .add(CaptureSnapshot(drawer, true))
            .add(ScheduleCreateMapServiceGeoObjectCommand(context, drawer))
            .add(TrackEventCommand(drawer, DrawerEvent.PolylinePointsUpdated))
    }

    private fun createAddPolylinePointScript(manipulator: TapMapManipulator): CompositeCommand {
        // CaptureSnapshot comes first, so the recorded state comes from before the new point;
        // AddPolylinePointCommand and MoveDotCommand both receive the same tapped point.
        return CompositeCommand()
            .add(CaptureSnapshot(drawer))
            .add(AddPolylinePointCommand(drawer, manipulator.point))
            .add(MoveDotCommand(drawer, manipulator.point))
            .add(ScheduleUpdateMapServiceGeoObjectCommand(context, drawer))
            .add(TrackEventCommand(drawer, DrawerEvent.PolylinePointsUpdated))
    }

    private fun createRemovePolylineScript(): CompositeCommand =
        CompositeCommand()
            .add(RemoveCommand(context, drawer))
            .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
            .add(TrackEventCommand(drawer, DrawerEvent.PolylineDeleteClicked))

    /**
     * Apply clears the selection but keeps this tool active, so the next tap starts a new
     * polyline.
     */
    private fun createApplyScript(): CompositeCommand =
        createClearSelectionScript()
            .add(TrackEventCommand(drawer, DrawerEvent.PolylineSaveClicked))
            .add(TrackEventCommand(drawer, DrawerEvent.PolylineInited))

    private fun createBackToSelectionScript(): CompositeCommand =
        createClearSelectionScript()
            .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
            .add(TrackEventCommand(drawer, DrawerEvent.PolylineCancelClicked))

    /**
     * No clear-selection step runs here, so the selection is kept while the color picker tool is
     * set; this is the only tool switch in the file that passes false as a third argument.
     */
    private fun createSetColorPickerToolScript(): CompositeCommand =
        CompositeCommand()
            .add(SetToolCommand(drawer, drawer.toolFactory.colorPickerTool, false))
            .add(TrackEventCommand(drawer, DrawerEvent.PolylineColorClicked))

    /**
     * Steps run in list order, and each condition reads drawer.selection, so the appearance and
     * color steps act on whatever polyline the selection still holds when they are reached.
     */
    private fun createClearSelectionScript(): CompositeCommand =
        CompositeCommand()
            // Removes the selected object at index 1 of the selection when it is a polyline
            .add(
                BranchCommand(
                    RemoveCommand(context, drawer, MapObjectSelector(drawer, index = 1))
                ) {
                    // Index 1 is the second selected object; the first one is handled by the
                    // following steps.
                    drawer.selection.contains(PolylineMapObject::class.java, 1)
                }
            )
            // A polyline with fewer than two points is discarded
            .add(
                BranchCommand(
                    RemoveCommand(context, drawer, MapObjectSelector(drawer))
                ) {
                    val polyline = drawer.selection.findIsInstance(PolylineMapObject::class.java)
                    // For example, a line started with one tap has 1 point and is removed, while a
                    // line with 2 points is kept and restyled.
                    polyline != null && polyline.geometry.points.size <= 1
                }
            )
            .add(
                BranchCommand(SetPolylineAppearanceCommand(drawer, false)) {
                    drawer.selection.contains(PolylineMapObject::class.java)
                }
            )
            .add(
                BranchCommand(SetColorCommand(drawer)) {
                    // SetColorCommand is given no color argument here, and it runs only while a
                    // polyline is in the selection.
                    drawer.selection.contains(PolylineMapObject::class.java)
                }
            )
            .add(ClearSelectionCommand(drawer))
}
