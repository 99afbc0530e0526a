/*
 * Registers one request listener at construction and keeps no state of its own. Every lifecycle
 * callback is a no-op, so this service never removes its "network:info" listener from the channel.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.network

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.dalveto.androidapp.ConnectionStatus
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.utils.Connection
import org.json.JSONObject

/**
 * Answers a task page's "network:info" request with the device's connection: "wifi",
 * "cellular", "offline" or "unknown".
 */
class NetworkWorkspaceService(
    context: Context,
    sandboxChannel: SandboxChannel
) : WorkspaceService {

    init {
        sandboxChannel.onRequest("network:info", object : SandboxChannel.RequestListener() {
            override fun onRequest(data: JSONObject) {
                // The connection is read on each request rather than at construction, so every
                // answer reflects the state at the moment it is asked.
                respond(JSONObject().put("connection", codeOf(Connection.getConnection(context))))
            }
        })
    }

    /**
     * Any status without its own branch becomes "unknown", so a new ConnectionStatus value never
     * breaks the answer.
     */
    private fun codeOf(status: ConnectionStatus): String = when (status) {
        ConnectionStatus.WIFI -> "wifi"
        ConnectionStatus.MOBILE -> "cellular"
        ConnectionStatus.OFFLINE -> "offline"
        else -> "unknown"
    }

    override fun onAssignmentStart(assignmentData: AssignmentData) = Unit

    override fun onStart() = Unit

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun onStop() = Unit

    override fun onDestroy() = Unit

    override fun onSaveInstanceState(outState: Bundle) = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
}
