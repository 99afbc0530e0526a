/*
 * Deferred view command: invoking it shows the complaint dialog with the stored reasons and passes
 * the consumer along for the dialog to report the chosen reason.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason
import com.yandex.dalveto.androidapp.utils.Consumer

internal class ShowComplainDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val reasons: List<ComplaintReason>,
    private val onReasonChosen: Consumer<ComplaintReason>
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showComplainDialog(reasons, onReasonChosen)
    }
}
