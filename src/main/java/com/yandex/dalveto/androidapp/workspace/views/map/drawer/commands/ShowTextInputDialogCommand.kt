/*
 * Opens an input dialog prefilled with the selected placemark's text and, when a changed text is
 * saved, hands the drawer one composite command that captures a snapshot, sets the text, schedules
 * a map service update and tracks the edit. While the dialog is up, the activity window's soft
 * input mode is set to adjust-nothing, so the keyboard does not resize the window. Every exit path
 * (save, cancel button, cancel, dismiss) schedules adjust-resize to be restored.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands

import android.content.Context
import android.content.DialogInterface
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.utils.findActivity
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.DrawerEvent
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark.SetPlacemarkTextCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.getView
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.views.PlacemarkView

/**
 * Shows a text input dialog for editing placemarks text
 */
class ShowTextInputDialogCommand(
    private val context: Context,
    private val drawer: Drawer
) : Command {

    private fun findWindow(): Window? {
        return context.findActivity()?.window
    }

    private fun setSoftInputModeAdjustNothing() {
        findWindow()?.softInputMode = SOFT_INPUT_ADJUST_NOTHING
    }

    private fun setSoftInputModeAdjustResize() {
        // The restore is posted through the drawer to run 200 ms later; when no activity window is
        // found, nothing is scheduled.
        findWindow()?.let { drawer.postDelayed(200) {it.softInputMode = SOFT_INPUT_ADJUST_RESIZE} }
    }

    private fun showTextInputDialog(text: String) {
        val builder = DalvetoDialog.builder()
            .setTitle(R.string.dialog_editor_pin_text_title)
            .setInput(text)
            .setPositiveButton(R.string.action_save) { di, _ ->
                val inputText = (di as DalvetoDialog).getInputText()
                // Saving unchanged text skips the whole composite, so no snapshot, service update
                // or event is produced; saving "Home" over "Home" only restores the input mode.
                if (text != inputText) {
                    drawer.executeCommand(
                        CompositeCommand()
                            .add(CaptureSnapshot(drawer))
                            .add(SetPlacemarkTextCommand(drawer, inputText))
                            .add(ScheduleUpdateMapServiceGeoObjectCommand(context, drawer))
                            .add(TrackEventCommand(drawer, DrawerEvent.PinTextEdited(inputText.isBlank())))
                    )
                }
                // If more than one exit listener fires for one dialog, each one only schedules the
                // same mode again.
                setSoftInputModeAdjustResize()
            }
            .setNegativeButton(R.string.cancel) { _: DialogInterface?, _: Int ->
                setSoftInputModeAdjustResize()
            }
            .setOnCancelListener {
                setSoftInputModeAdjustResize()
            }
            .setOnDismissListener {
                setSoftInputModeAdjustResize()
            }
        // The mode is switched before the dialog is built and shown, so it is already in effect
        // when the keyboard opens for the input.
        setSoftInputModeAdjustNothing()
        val dialog = builder.build(context)
        // The dialog is stored in the drawer's dialogs under the fixed DIALOG_TAG key before it is
        // shown.
        drawer.dialogs[DIALOG_TAG] = dialog
        dialog.show()
    }

    override fun execute() {
        // The prefilled text comes from the PlacemarkView of the first placemark in the drawer's
        // selection.
        showTextInputDialog(
                getView(
                        drawer.selection.firstIsInstance(PlacemarkMapObject::class.java),
                        PlacemarkView::class.java
                ).text)
    }

    companion object {
         const val DIALOG_TAG = "placemark"
    }
}
