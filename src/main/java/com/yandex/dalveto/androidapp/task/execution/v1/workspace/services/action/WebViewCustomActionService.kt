/*
 * Registers the two webview action events on the sandbox channel when constructed. The plain event
 * goes to the listener without a check, the trusted event to the trust-checking listener, and both
 * listeners share one subscription container. Start, stop, pause, resume, saved state and activity
 * results do nothing. Destruction removes both handlers from the channel and then disposes the
 * shared subscriptions.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action

import android.content.Intent
import android.os.Bundle

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewTabsServiceView

import io.reactivex.disposables.CompositeDisposable

class WebViewCustomActionService(
    workspace: Workspace,
    private val sandboxChannel: SandboxChannel,
    webViewTabsServiceView: WebViewTabsServiceView,
    localizationService: LocalizationService
) : WorkspaceService {

    /**
     * Shared by both listeners and disposed once in onDestroy; a disposed CompositeDisposable
     * disposes at once anything added to it later.
     */
    private val subscriptions = CompositeDisposable()

    init {
        sandboxChannel.onRequest(
            EVENT_ACTION,
            NonTrustedActionListener(sandboxChannel, webViewTabsServiceView, subscriptions)
        )
        sandboxChannel.onRequest(
            EVENT_TRUSTED_ACTION,
            TrustedActionListener(workspace, sandboxChannel, webViewTabsServiceView, localizationService, subscriptions)
        )
    }

    companion object {
        private const val EVENT_ACTION = "webview:action"
        private const val EVENT_TRUSTED_ACTION = "webview:action:trusted"
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onDestroy() {
        // Both events are removed by the same constants used to register them in init.
        sandboxChannel.off(EVENT_ACTION)
        sandboxChannel.off(EVENT_TRUSTED_ACTION)
        subscriptions.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

}
