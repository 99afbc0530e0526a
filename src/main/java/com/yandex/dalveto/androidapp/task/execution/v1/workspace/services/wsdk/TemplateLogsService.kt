/*
 * Listens on the sandbox channel for two workspace SDK events and registers both handlers in init,
 * so the channel must be usable before the service is built. Log events are accepted and dropped.
 * Error events become an ErrorReporter report: the payload is taken from "data", its "col" key is
 * renamed to "column", and the pool title, assignment id and project id are added. onDestroy
 * unregisters both event names; the other lifecycle callbacks do nothing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.wsdk

import android.content.Intent
import android.os.Bundle

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.utils.shallowCopy
import com.yandex.dalveto.androidapp.utils.toMap

import reporting.ErrorReporter

import org.json.JSONObject

class TemplateLogsService(
    private val sandboxChannel: SandboxChannel,
    private val workspace: Workspace
) : WorkspaceService {
    init {
        sandboxChannel.onRequest(SANDBOX_EVENT_WSDK_LOG, TemplateLogsListener())
        sandboxChannel.onRequest(SANDBOX_ERROR_WSDK_LOG, ErrorLogsListener())
    }

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onSaveInstanceState(outState: Bundle) = Unit

    override fun onDestroy() {
        // Uses the same names that init registered, so both listeners are removed.
        sandboxChannel.off(SANDBOX_EVENT_WSDK_LOG)
        sandboxChannel.off(SANDBOX_ERROR_WSDK_LOG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    private inner class TemplateLogsListener : SandboxChannel.RequestListener() {
        override fun onRequest(request: JSONObject) {
            // log events from the sdk are ignored
        }
    }

    private inner class ErrorLogsListener : SandboxChannel.RequestListener() {
        override fun onRequest(request: JSONObject) {
            val assignmentExecution = workspace.currentAssignment
            val data = request.optJSONObject("data")

            // When "data" is absent or not an object, a new object holding only a placeholder
            // message is reported instead.
            val dataJson = data?.shallowCopy()
                ?: JSONObject().apply { put("message", "<no message from sdk>") } // может быть случай что message не приехало
            // Only runs if "col" is present, e.g. {"col":7} becomes {"column":7}.
            dataJson.rename("col", "column")
            dataJson.put("project_name", workspace.currentPool.lightweightTec.title)
            dataJson.put("assignment_id", assignmentExecution.id)
            // projectId goes into the report as a string.
            dataJson.put("project_id", assignmentExecution.projectId.toString())

            ErrorReporter.report(TASK_WORKSPACE_SDK_ERROR_EVENT, dataJson.toMap())
        }
    }

    /**
     * opt gives null for a missing key, so nothing changes then; otherwise any existing value
     * under newFieldName is overwritten.
     */
    private fun JSONObject.rename(fieldName: String, newFieldName: String) {
        opt(fieldName)?.run {
            remove(fieldName)
            put(newFieldName, this)
        }
    }

    companion object {
        private const val TASK_WORKSPACE_SDK_ERROR_EVENT = "task_workspace_sdk_error"

        private const val SANDBOX_EVENT_WSDK_LOG = "task-workspace-sdk:log"
        private const val SANDBOX_ERROR_WSDK_LOG = "task-workspace-sdk:error"
    }
}
