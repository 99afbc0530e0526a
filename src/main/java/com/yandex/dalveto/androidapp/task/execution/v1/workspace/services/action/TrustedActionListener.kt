/*
 * Guards the webview:action:trusted event so that a request reaches the shared action handling
 * only when the current pool's requester is marked trusted. Otherwise it reports the misuse with
 * requester and project details and fails the request's Maybe with an error. The workspace is read
 * again on every request, so the check reflects whichever pool is current at that moment.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTec
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewTabsServiceView

import reporting.ErrorReporter

import io.reactivex.MaybeEmitter
import org.json.JSONObject

import io.reactivex.disposables.CompositeDisposable

internal class TrustedActionListener(
    private val workspace: Workspace,
    sandboxChannel: SandboxChannel,
    webViewTabsServiceView: WebViewTabsServiceView,
    private val localizationService: LocalizationService,
    subscriptions: CompositeDisposable
) :
    ActionListener(sandboxChannel, webViewTabsServiceView, subscriptions) {

    private fun Workspace.getLightweightTec(): LightweightTec {
        return currentPool.lightweightTec
    }

    private fun Workspace.getRequesterInfo(): LightweightRequesterInfo {
        return currentPool.lightweightTec.requesterInfo
    }

    /**
     * Trust is checked before delegating, so a requester that is not trusted never reaches the
     * base handling, whatever the action.
     */
    override fun onRequest(actionData: ActionData, emitter: MaybeEmitter<JSONObject>) {
        val requesterInfo = workspace.getRequesterInfo()
        if (!requesterInfo.isTrusted) {
            val project = workspace.getLightweightTec()
            // The requester name goes through localizeForTracking before it is reported, next to
            // the project id as a string and the project title.
            ErrorReporter.report(
                "inappropriate_use_webview_action_trusted",
                mapOf(
                    "requester_id" to requesterInfo.id,
                    "requester_name" to localizationService.localizeForTracking(requesterInfo.name),
                    "project_id" to project.projectId.toString(),
                    "project_name" to project.title
                )
            )
            emitter.onError(RuntimeException("Inappropriate usage of the webview:action:trusted"))
            // Returning here keeps the base handling from also answering an emitter that has
            // already received an error.
            return
        }
        super.onRequest(actionData, emitter)
    }

}
