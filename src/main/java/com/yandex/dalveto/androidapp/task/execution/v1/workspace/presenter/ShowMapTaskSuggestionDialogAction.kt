/*
 * Deferred view command: invoking it shows the map task suggestion dialog, passing the whole
 * suggestion context object through unchanged.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.entities.ShowSuggestionDialogContext

internal class ShowMapTaskSuggestionDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val showSuggestionDialogContext: ShowSuggestionDialogContext
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showMapTaskSuggestionDialog(showSuggestionDialogContext)
    }
}
