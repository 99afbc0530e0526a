/*
 * Creates one ProxyRequestListener at construction and registers it for "proxy" sandbox requests.
 * That listener does the forwarding, using the app environment, the workspace and the API request
 * processor. onDestroy is the only lifecycle callback with work, and it hands teardown to the same
 * listener. The other callbacks do nothing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.proxy

import android.content.Intent
import android.os.Bundle
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.ProxyRequestListener
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel

/**
 * Relays a task page's "proxy" requests to the backend's proxy endpoint for the current
 * assignment.
 */
class ProxyWorkspaceService internal constructor(
    appEnv: AppEnv,
    dalvetoApiRequestsProcessor: DalvetoApiRequestsProcessor,
    workspace: Workspace,
    sandboxChannel: SandboxChannel
) : WorkspaceService {

    /**
     * Kept in a field, unlike the other constructor arguments, because onDestroy must reach the
     * same instance that was registered.
     */
    private val proxyRequestListener = ProxyRequestListener(appEnv, workspace, dalvetoApiRequestsProcessor)

    init {
        // Registered once, in init. This service never calls off on the channel, so stopping work
        // at teardown rests on the listener's own onDestroy.
        sandboxChannel.onRequest("proxy", proxyRequestListener)
    }

    override fun onAssignmentStart(assignmentData: AssignmentData) = Unit

    override fun onStart() = Unit

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun onStop() = Unit

    /**
     * Drops the requests still running, so nothing is answered after the service is gone.
     */
    override fun onDestroy() {
        proxyRequestListener.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
}
