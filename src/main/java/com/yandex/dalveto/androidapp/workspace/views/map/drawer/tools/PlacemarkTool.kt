/*
 * Turns map gestures and toolbar taps into command scripts for creating and editing one placemark.
 * interpret receives the GestureManipulator made by createManipulator and maps each gesture to a
 * CompositeCommand or BranchCommand built from drawer commands. getToolbarItems pairs each button
 * with its script and enables it from the current selection and snapshot count. All state lives in
 * drawer: its selection decides between adding and moving, and its snapshots feed undo. Scripts
 * that leave the tool or finish editing start with the clear-selection script, which resets the
 * placemark's appearance before emptying the selection.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools

import android.content.Context
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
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
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.ShowTextInputDialogCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.TrackEventCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.UndoCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark.AddPlacemarkCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark.MovePlacemarkCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark.SetPlacemarkAppearanceCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark.UpPlacemarkCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk.ScheduleCreateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.manipulators.GestureManipulator
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem

/**
 * Holds no state of its own; every builder reads drawer when it is called, so toolbar items and
 * scripts follow the selection at that moment.
 */
class PlacemarkTool(private val context: Context, private val drawer: Drawer) : Tool {
    override fun createManipulator(): Manipulator =
        GestureManipulator(drawer)

    override fun getToolbarItems(): List<ToolbarItem> {
        // Only the first PlacemarkMapObject in the selection matters here; with none, every item
        // except back is disabled.
        val placemark = drawer.selection.findIsInstance(PlacemarkMapObject::class.java)

        val anySelected = placemark != null
        // Undo is offered only when drawer.snapshots holds at least one entry for this placemark;
        // a count of 0 keeps it disabled even while the placemark is selected.
        val undoCandidate = placemark != null && drawer.snapshots.size(placemark) > 0

        return listOf(
            ToolbarItem.backItemOf(createBackToSelectionScript()),
            ToolbarItem.textItemOf(createShowTextInputScript(), anySelected),
            ToolbarItem.undoItemOf(createUndoScript(), undoCandidate),
            ToolbarItem.removeItemOf(createRemovePlacemarkScript(), anySelected),
            ToolbarItem.applyItemOf(createApplyScript(), anySelected)
        )
    }

    override fun interpret(manipulator: Manipulator): Command {
        // Smart cast that throws ClassCastException for any other manipulator type, so it relies
        // on createManipulator always returning a GestureManipulator.
        manipulator as GestureManipulator
        // The when has no else branch, so it must cover every Gesture value; a new gesture value
        // needs a branch here before this compiles.
        return when (manipulator.gesture) {
            // A tap places a new placemark when nothing is selected, otherwise moves the selected one
            GestureManipulator.Gesture.TAP ->
                BranchCommand(
                    createAddPlacemarkScript(manipulator.point),
                    createMovePlacemarkScript(manipulator.point)
                ) { drawer.selection.isEmpty() }

            GestureManipulator.Gesture.DRAG_START ->
                UpPlacemarkCommand(context, drawer)

            // Ending a drag runs a move that is given no point, unlike the tap path, which passes
            // the tapped point.
            GestureManipulator.Gesture.DRAG_END ->
                createMovePlacemarkScript(null)
        }
    }

    /**
     * Leaves the tool by resetting and clearing the selection first, then switching to EmptyTool.
     */
    override fun terminate(): Command =
        createClearSelectionScript().add(SetToolCommand(drawer, EmptyTool))

    private fun createAddPlacemarkScript(point: Point): CompositeCommand {
        // The previous selection is cleared before the new placemark is added, so an earlier
        // placemark's appearance is reset before the new one is created.
        return createClearSelectionScript()
            .add(
                AddPlacemarkCommand(
                    context,
                    drawer,
                    null,
                    Snapshot().also {
                        // The new placemark starts with a single-point geometry at the tap, on the
                        // floor currently shown.
                        it.geometry = listOf(point)
                        it.floorId = drawer.currentFloorId
                    },
                    true
                )
            )
            .add(SetPlacemarkAppearanceCommand(drawer, true))
            .add(CaptureSnapshot(drawer, true))
            .add(ScheduleCreateMapServiceGeoObjectCommand(context, drawer))
            .add(TrackEventCommand(drawer, DrawerEvent.PinPointUpdated))
    }

    private fun createMovePlacemarkScript(point: Point?): CompositeCommand {
        return CompositeCommand()
            .add(CaptureSnapshot(drawer))
            .add(MovePlacemarkCommand(drawer, point))
            .add(ScheduleUpdateMapServiceGeoObjectCommand(context, drawer))
            .add(TrackEventCommand(drawer, DrawerEvent.PinPointUpdated))
    }

    private fun createShowTextInputScript(): CompositeCommand {
        return CompositeCommand()
            .add(ShowTextInputDialogCommand(context, drawer))
            .add(TrackEventCommand(drawer, DrawerEvent.PinTextClicked))
    }

    private fun createUndoScript(): CompositeCommand {
        return CompositeCommand()
            .add(UndoCommand(context, drawer))
            .add(TrackEventCommand(drawer, DrawerEvent.PinUndoClicked))
    }


    /**
     * Finishing keeps this tool active: it only clears the selection and logs two events, so the
     * next tap takes the add branch and places a new placemark.
     */
    private fun createApplyScript(): CompositeCommand =
        createClearSelectionScript()
            .add(TrackEventCommand(drawer, DrawerEvent.PinSaveClicked))
            .add(TrackEventCommand(drawer, DrawerEvent.PinInited))

    /**
     * Switches to the selection tool directly, without running the clear-selection script first.
     */
    private fun createRemovePlacemarkScript(): CompositeCommand =
        CompositeCommand()
            .add(RemoveCommand(context, drawer))
            .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
            .add(TrackEventCommand(drawer, DrawerEvent.PinDeleteClicked))

    private fun createBackToSelectionScript(): CompositeCommand =
        createClearSelectionScript()
            .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
            .add(TrackEventCommand(drawer, DrawerEvent.PinCancelClicked))

    /**
     * Resets appearance only when a placemark is in the selection, then clears it; the check is
     * passed as a lambda, so it is tested against the selection at the time the branch is
     * evaluated.
     */
    private fun createClearSelectionScript(): CompositeCommand =
        CompositeCommand()
            .add(BranchCommand(SetPlacemarkAppearanceCommand(drawer, false)) {
                drawer.selection.contains(PlacemarkMapObject::class.java)
            })
            .add(ClearSelectionCommand(drawer))
}
