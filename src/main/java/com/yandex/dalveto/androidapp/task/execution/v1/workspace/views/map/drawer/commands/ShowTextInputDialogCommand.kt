/*
 * Lets the user edit the text of the selected placemark through a dialog, and applies any change
 * as one composite command. execute reads the current text from the PlacemarkView of the first
 * selected PlacemarkMapObject and passes it to showTextInputDialog. Before the dialog opens, the
 * activity window stops resizing for the soft keyboard. Saving, cancelling and dismissing each
 * schedule resize mode to come back.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import android.content.Context
import android.content.DialogInterface
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawerEvent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark.SetPlacemarkTextCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.views.PlacemarkView
import com.yandex.dalveto.androidapp.utils.findActivity
import kotlin.text.isBlank

internal class ShowTextInputDialogCommand(
    private val context: Context,
    private val drawer: Drawer,
) : Command {

    companion object {

        /**
         * Key under which the open dialog is stored in drawer.dialogs, so showing another dialog
         * replaces the stored entry.
         */
        const val DIALOG_TAG = "placemark"
    }

    private fun findWindow(): Window? {
        return findActivity(context)?.window
    }

    private fun setSoftInputModeAdjustNothing() {
        findWindow()?.let {
            it.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    private fun setSoftInputModeAdjustResize() {
        // With no activity window there is nothing to restore, so no delayed task is posted.
        val window = findWindow() ?: return
        drawer.postDelayed(200L) {
            window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun showTextInputDialog(s: String) {
        val builder = DalvetoDialog
            .builder()
            .setTitle(R.string.dialog_editor_pin_text_title)
            .setInput(s)
            .setPositiveButton(R.string.action_save) { di: DialogInterface, _ ->
                val inputText = (di as DalvetoDialog).inputText
                // Saving unchanged text does nothing: editing "Gate" and saving "Gate" adds no
                // snapshot, no map update and no tracked event.
                if (s != inputText) {
                    // The snapshot is captured before the text is set, so an undo can bring back
                    // the previous text; the event flag is true when the new text is blank.
                    val command = CompositeCommand()
                        .add(CaptureSnapshot(drawer))
                        .add(SetPlacemarkTextCommand(drawer, inputText))
                        .add(ScheduleUpdateMapServiceGeoObjectCommand(context, drawer))
                        .add(TrackEventCommand(drawer, DrawerEvent.PinTextEdited(inputText.isBlank())))
                    drawer.executeCommand(command)
                }
                setSoftInputModeAdjustResize()
            }
            .setNegativeButton(R.string.core_ui___cancel) { _, _ ->
                setSoftInputModeAdjustResize()
            }
            .setOnCancelListener {
                setSoftInputModeAdjustResize()
            }
            .setOnDismissListener {
                setSoftInputModeAdjustResize()
            }
        // The mode is switched before the dialog is built and shown, so the keyboard that opens
        // for the input does not resize the map window.
        setSoftInputModeAdjustNothing()
        val dialog = builder.build(context)
        val dialogs = drawer.dialogs
        dialogs[DIALOG_TAG] = dialog
        dialog.show()
    }

    override fun execute() {
        val placemarkView = drawer.selection
            .firstIsInstance(PlacemarkMapObject::class.java)
            .getView(PlacemarkView::class.java)
        val text = placemarkView.getText()
        showTextInputDialog(text)
    }
}
