/*
 * Feedback menu entry, offered only for read-only assignments, that copies the assignment id to
 * the clipboard. The copy runs as an Rx stream whose result is moved to the main thread before the
 * presenter shows a confirmation or an error. autoDispose ties the subscription to the plugin, so
 * it ends with the plugin's scope.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.feedback

import com.uber.autodispose.autoDispose
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ClipboardService
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentPresenter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers

class CopyIdentifierMenuPlugin(
    private val presenter: AssignmentPresenter,
    private val assignmentVariables: AssignmentVariables,
    private val clipboardService: ClipboardService
) : MenuPlugin(
    menuGroup = R.id.menu_group_feedback,
    contentItemId = R.id.menu_item_copy_id,
    titleRes = R.string.copy_id
) {
    override fun isApplicable() = assignmentVariables.isReadOnly

    override fun onMenuItemSelected() {
        // "assignmentId" is the clip label; the copied text is the id itself.
        clipboardService.copyToClipboard("assignmentId", assignmentVariables.assignment.id)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe(
                {
                    // On success the presenter shows the copied confirmation. A failure is wrapped
                    // with the ON_COPY_ID_CLICKED_ERROR code so the error shown records where it
                    // came from.
                    presenter.showMessageIdentifierCopied()
                },
                { e ->
                    presenter.showUnknownError(WorkspaceErrorCode.ON_COPY_ID_CLICKED_ERROR.wrap(e))
                }
            )
    }
}
