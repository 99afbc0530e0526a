/*
 * Deferred view command: invoking it shows the training-finished dialog with the finish result
 * captured at construction.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult

internal class ShowTrainingFinishedDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val result: FinishTrainingResult
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showTrainingFinishedDialog(result)
    }
}
