/*
 * Shows the alert reporting a failed map drawing sync. It first closes any dialog the drawer
 * tracks under the "placemark" key, then displays a non-cancelable dialog with a title, message
 * and OK button.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk

import android.content.Context
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer

internal class ShowWsdkErrorDialog(
    private val context: Context,
    private val drawer: Drawer,
) :
    Command {

    override fun execute() {
        // The tracked dialog is removed from the drawer's map before dismissal; if nothing is
        // stored under that key, nothing is dismissed.
        drawer.dialogs.remove("placemark")?.dismiss()
        // The OK button is given a null listener.
        DalvetoDialog.builder()
            .setTitle(R.string.map_drawing_sync_fail_alert_title)
            .setContent(R.string.map_drawing_sync_fail_alert_message)
            .setPositiveButton(R.string.ok, null)
            .setCancelable(false)
            .build(context).show()
    }
}
