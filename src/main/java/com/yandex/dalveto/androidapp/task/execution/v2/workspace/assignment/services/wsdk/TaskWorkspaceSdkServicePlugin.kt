/*
 * Listens for task workspace SDK error events and reports each one to ErrorReporter. Before
 * reporting, it adds the current project and assignment identifiers to the event's payload. No
 * response goes back to the sandbox, and ignoreElements leaves the subscription only to keep the
 * side effect running until AutoDispose ends it.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.wsdk

import com.uber.autodispose.AutoDispose

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import com.yandex.dalveto.androidapp.utils.shallowCopy
import com.yandex.dalveto.androidapp.utils.toMap

import reporting.ErrorReporter

import org.json.JSONObject

import io.reactivex.android.schedulers.AndroidSchedulers

class TaskWorkspaceSdkServicePlugin constructor(
    private val assignmentVariables: AssignmentVariables,
    private val sandboxChannel: SandboxChannel,
) : ServicePlugin() {

    override fun willAttach() {
        super.willAttach()
        logTaskWorkspaceErrors()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe()
    }

    private fun logTaskWorkspaceErrors() = sandboxChannel.requests(EventType.TaskWorkspaceSdkError())
        .doOnNext { request ->
            val pool = assignmentVariables.pool
            val assignment = assignmentVariables.assignment
            val defaultData = jsonObjectOf(
                "message" to "<no message from sdk>"
            )
            // Data that is not a JSONObject, including null, is replaced by a default message. The
            // added keys overwrite any same-named keys sent by the SDK.
            val data = (request.data as? JSONObject ?: defaultData)
                .shallowCopy()
                .rename("col", "column")
                .put("project_id", pool.projectId)
                .put("project_name", pool.lightweightTec.title)
                .put("assignment_id", assignment.id)

            val jsonMap = data.toMap()
            ErrorReporter.report("task_workspace_sdk_error", jsonMap)
        }.ignoreElements()
}
