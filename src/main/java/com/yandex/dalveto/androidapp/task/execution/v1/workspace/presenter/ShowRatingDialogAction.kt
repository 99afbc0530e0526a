/*
 * Deferred view command: invoking it shows the rating dialog for the stored project rate data and
 * call place, handing it the Double consumer given as result callback.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.ProjectRateData
import com.yandex.dalveto.androidapp.utils.Consumer

internal class ShowRatingDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val rateData: ProjectRateData,
    private val callPlace: CallPlace,
    private val resultCallback: Consumer<Double>
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showRatingDialog(rateData, callPlace, resultCallback)
    }
}
