/*
 * Shows version and OS-support prompts as DalvetoDialog instances on the given activity, keeping
 * at most one on screen. Every show method builds a dialog and hands it to replaceDialog, which
 * dismisses the previous dialog before showing the new one. The optional listener is attached as
 * each dialog's dismiss listener, but replaceDialog clears that listener first, so replacement and
 * dismissDialog do not report to it.
 */
package com.yandex.dalveto.androidapp.versions.view

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import update.VersionAction

class NewVersionDialogs @JvmOverloads constructor(private val activity: FragmentActivity, private val onDismissedByUserListener: (() -> Unit)? = null) : NewVersionView {
    /**
     * The dialog currently on screen, or null; only replaceDialog writes it.
     */
    private var dialog: Dialog? = null

    override fun dismissDialog() = replaceDialog(null)

    override fun showActualVersionDialog() = showFYIDialog(R.string.new_version_not_need_title, R.string.new_version_not_need_content)

    override fun showMaxVersionDialog(action: VersionAction) {
        val currentlyAvailableVersion = action.getStoreName(activity)
        // getStoreName gives null when there is no store name, and then the text without a store
        // name is used.
        val text = if (currentlyAvailableVersion == null) activity.getString(R.string.new_max_version_available_no_store) else activity.getString(R.string.new_max_version_available, currentlyAvailableVersion)
        showNewVersionDialog(text, cancelable = true, action = action)
    }

    override fun showMinVersionDialog(action: VersionAction) {
        // Not cancelable, so no remind-later button is added and the only button runs the update
        // action.
        showNewVersionDialog(R.string.old_min_version_used, cancelable = false, action = action)
    }

    override fun showUpdateOsSoftDialog() = showFYIDialog(R.string.os_version_update_title, R.string.os_version_not_supported_content)

    override fun showUpdateOsStrictDialog() = showExitDialog(R.string.os_version_not_supported_title, R.string.os_version_not_supported_content)

    private fun replaceDialog(dialog: DalvetoDialog?) {
        // Clearing the listener first keeps this programmatic dismissal from reaching
        // onDismissedByUserListener as if the user had closed the dialog; passing null just closes
        // the current one.
        this.dialog?.setOnDismissListener(null)
        this.dialog?.dismiss()
        dialog?.show()
        this.dialog = dialog
    }

    /**
     * Non-cancelable dialog whose OK button calls finishAffinity on the activity, finishing it and
     * the activities below it in the task.
     */
    private fun showExitDialog(titleId: Int, contentId: Int) {
        val dialog = DalvetoDialog.Builder()
                .setTitle(titleId)
                .setContent(contentId)
                .setCancelable(false)
                .setOnDismissListener { onDismissedByUserListener?.invoke() }
                .setPositiveButton(R.string.ok) { _, _ -> activity.finishAffinity() }.build(activity)
        replaceDialog(dialog)
    }

    /**
     * Cancelable state is left at the builder default, and OK has no click handler of its own.
     */
    private fun showFYIDialog(titleId: Int, contentId: Int) {
        val dialog = DalvetoDialog.Builder()
                .setTitle(titleId)
                .setContent(contentId)
                .setOnDismissListener { onDismissedByUserListener?.invoke() }
                .setPositiveButton(R.string.ok, null).build(activity)
        replaceDialog(dialog)
    }

    /**
     * Resolves the string resource and delegates to the text overload.
     */
    private fun showNewVersionDialog(textId: Int, cancelable: Boolean, action: VersionAction) {
        showNewVersionDialog(activity.getString(textId), cancelable, action)
    }

    /**
     * The positive button runs the version action, giving it a callback that starts its intent
     * from the activity.
     */
    private fun showNewVersionDialog(text: String, cancelable: Boolean, action: VersionAction) {
        var dialogBuilder = DalvetoDialog.Builder()
                .setCancelable(cancelable)
                .setContent(text)
                .setPositiveButton(R.string.new_version_ok_button) { _, _ -> action.execute { activity.startActivity(it) } }.setOnDismissListener { onDismissedByUserListener?.invoke() }

        if (cancelable) {
            // Remind later cancels the dialog; on Android a cancel ends in dismissal, so it does
            // reach onDismissedByUserListener.
            dialogBuilder = dialogBuilder.setNegativeButton(R.string.new_version_remind_later_button) { dialog, _ -> dialog.cancel() }
        }
        replaceDialog(dialogBuilder.build(activity))
    }
}
