/*
 * Turns gestures and toolbar taps for one placemark into chains of drawer commands, each built as
 * a CompositeCommand whose members are appended in run order. interpret maps a tap to an add chain
 * or a move chain, depending on whether the drawer selection is empty. It maps drag start and drag
 * end to a lift command and a move chain. The toolbar getter re-reads the selected
 * PlacemarkMapObject and its snapshot count on every access to enable items. The back, apply, add
 * and terminate chains begin with the shared clear-selection prefix, so the placemark's appearance
 * is reset before the selection is emptied.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools

import android.content.Context

import com.yandex.mapkit.map.PlacemarkMapObject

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
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.ShowTextInputDialogCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.TrackEventCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.UndoCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark.AddPlacemarkCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark.MovePlacemarkCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark.SetPlacemarkAppearanceCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark.UpPlacemarkCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk.ScheduleCreateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.manipulators.GestureManipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem

import com.yandex.mapkit.geometry.Point as GeoPoint

/**
 * Keeps no state beyond context and drawer; the selection, snapshot history, current floor and
 * tool factory it consults all live on the shared Drawer.
 */
class PlacemarkTool(private val context: Context, private val drawer: Drawer) : Tool {

    /**
     * GestureManipulator gives interpret both a gesture kind and a point, and the TAP branch needs
     * both.
     */
    override fun createManipulator(): Manipulator = GestureManipulator(drawer)

    /**
     * A getter, not a cached list, so flags and scripts are rebuilt each time the toolbar is read
     * and reflect the selection at that moment.
     */
    override val toolbarItems: List<ToolbarItem> get() {
        val placemarkMapObject: PlacemarkMapObject? =
            drawer.selection.findIsInstance(PlacemarkMapObject::class.java)

        val texted = placemarkMapObject != null
        // Short-circuits, so the snapshot store is queried only when a placemark is selected; undo
        // needs at least one stored entry for that placemark.
        val isUndoAvailable = placemarkMapObject != null && drawer.snapshots.size(placemarkMapObject) > 0
        val isRemoveAvailable = placemarkMapObject != null

        // Apply reuses the remove flag, so saving is enabled exactly when a placemark is selected.
        return listOf(
            ToolbarItem.backItemOf(createBackToSelectionScript()),
            ToolbarItem.textItemOf(createShowTextInputScript(), enabled = texted),
            ToolbarItem.undoItemOf(createUndoScript(), enabled = isUndoAvailable),
            ToolbarItem.removeItemOf(createRemovePlacemarkScript(), enabled = isRemoveAvailable),
            ToolbarItem.applyItemOf(createApplyScript(), enabled = isRemoveAvailable)
        )
    }

    override fun interpret(manipulator: Manipulator): Command {
        // Unchecked cast: any manipulator other than the kind made by createManipulator throws
        // ClassCastException here.
        manipulator as GestureManipulator

        return when (manipulator.gesture) {
            // An empty selection creates a placemark at the tapped point; otherwise the selected
            // one moves there. The condition is passed as a lambda rather than a value, so
            // BranchCommand decides when it is checked.
            GestureManipulator.Gesture.TAP -> BranchCommand(
                createAddPlacemarkScript(manipulator.point),
                createMovePlacemarkScript(manipulator.point),
                { drawer.selection.isEmpty() }
            )
            GestureManipulator.Gesture.DRAG_START -> UpPlacemarkCommand(context, drawer)
            // Unlike TAP, this passes a null point, leaving MovePlacemarkCommand to settle the
            // position; the snapshot is still captured before the move.
            GestureManipulator.Gesture.DRAG_END -> createMovePlacemarkScript(null)
        }
    }

    /**
     * Clears the selection before switching to EmptyTool, so the placemark is restyled while this
     * tool still applies.
     */
    override fun terminate(): Command = createClearSelectionScript().add(SetToolCommand(drawer, EmptyTool))

    /**
     * Schedules no map-service call itself; the add and move chains each schedule one when they
     * run.
     */
    private fun createApplyScript(): CompositeCommand = createClearSelectionScript()
        .add(TrackEventCommand(drawer, DrawerEvent.PinSaveClicked))
        .add(TrackEventCommand(drawer, DrawerEvent.PinInited))

    /**
     * Order: deselect and clear any previous placemark, add the new one, mark it selected, record
     * an empty snapshot, schedule the create, then log the event.
     */
    private fun createAddPlacemarkScript(point: GeoPoint): CompositeCommand {
        return createClearSelectionScript()
            .add(
                AddPlacemarkCommand(
                    context,
                    drawer,
                    null,
                    Snapshot().apply {
                        // The apply block runs immediately, so the floor is read when the script
                        // is built, not when it executes.
                        geometry = listOf(point)
                        floorId = drawer.currentFloorId
                    },
                    true
                )
            )
            .add(SetPlacemarkAppearanceCommand(drawer, true))
            .add(CaptureSnapshot(drawer, isEmpty = true))
            .add(ScheduleCreateMapServiceGeoObjectCommand(context, drawer))
            .add(TrackEventCommand(drawer, DrawerEvent.PinPointUpdated))
    }

    private fun createShowTextInputScript(): CompositeCommand = CompositeCommand()
        .add(ShowTextInputDialogCommand(context, drawer))
        .add(TrackEventCommand(drawer, DrawerEvent.PinTextClicked))

    private fun createUndoScript(): CompositeCommand = CompositeCommand()
        .add(UndoCommand(context, drawer))
        .add(TrackEventCommand(drawer, DrawerEvent.PinUndoClicked))

    /**
     * The cancel path clears and restyles the selection before handing control to the selection
     * tool.
     */
    private fun createBackToSelectionScript(): CompositeCommand = createClearSelectionScript()
        .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
        .add(TrackEventCommand(drawer, DrawerEvent.PinCancelClicked))

    /**
     * The capture comes first so that the state before the move is what gets stored; point is null
     * on drag end.
     */
    private fun createMovePlacemarkScript(point: GeoPoint?): CompositeCommand {
        return CompositeCommand()
            .add(CaptureSnapshot(drawer))
            .add(MovePlacemarkCommand(drawer, point))
            .add(ScheduleUpdateMapServiceGeoObjectCommand(context, drawer))
            .add(TrackEventCommand(drawer, DrawerEvent.PinPointUpdated))
    }

    /**
     * Skips the clear-selection prefix; the removal acts on the current selection before the
     * switch to the selection tool.
     */
    private fun createRemovePlacemarkScript() = CompositeCommand()
        .add(RemoveCommand(context, drawer))
        .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
        .add(TrackEventCommand(drawer, DrawerEvent.PinDeleteClicked))

    /**
     * The appearance reset runs only when the selection holds a PlacemarkMapObject;
     * ClearSelectionCommand runs unconditionally last.
     */
    private fun createClearSelectionScript(): CompositeCommand = CompositeCommand()
        .add(BranchCommand(SetPlacemarkAppearanceCommand(drawer, false)) {
            drawer.selection.contains(PlacemarkMapObject::class.java)
        })
        .add(ClearSelectionCommand(drawer))
}
