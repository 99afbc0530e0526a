/*
 * Deferred view command: invoking it shows the requester complaint dialog with the attribute map,
 * dialog source and the runnable given as next action.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.complains.presentation.DialogSource

internal class ShownRequesterComplaintDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val attrs: Map<String, Any>,
    private val source: DialogSource,
    private val nextAction: Runnable
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.shownRequesterComplaintDialog(attrs, source, nextAction)
    }
}
