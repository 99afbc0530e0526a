/*
 * Turns sandbox validation-failure messages into messages the assignment presenter shows. In
 * willAttach it subscribes to validation-fail events on the main thread, bound to this plugin's
 * scope. Each message is scanned for the first error flagged unhandled. That error is shown either
 * as a coordinates-required notice or as a failure tied to its field key.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.task

import com.uber.autodispose.autoDispose
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentPresenter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import org.json.JSONObject

class TaskValidationFailedServicePlugin(
    private val presenter: AssignmentPresenter,
    private val sandboxChannel: SandboxChannel
) : ServicePlugin() {

    // Returns the first error marked "unhandled" together with its key, or null if there is none.
    private fun findUnhandledValidationError(message: SandboxMessage): Pair<String, JSONObject>? {
        // Data that is not a JSONArray, including null, becomes an empty array, so the loop runs
        // zero times and null is returned.
        val items = message.data as? JSONArray ?: JSONArray()
        for (i in 0 until items.length()) {
            val item = items.optJSONObject(i) ?: continue
            val errors = item.optJSONObject("errors") ?: continue
            // return@keys only skips a key whose value is not an object, while the plain return
            // leaves the whole function at the first match, taking items in order and keys in the
            // JSONObject's own order.
            errors.keys().forEach keys@{ key ->
                val error = errors.optJSONObject(key) ?: return@keys
                if (error.optBoolean("unhandled")) {
                    return key to error
                }
            }
        }
        return null
    }

    override fun willAttach() {
        super.willAttach()
        sandboxChannel.messages(EventType.AssignmentValidationFail())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe { message ->
                val (fieldId, error) = findUnhandledValidationError(message) ?: return@subscribe
                if ("COORDINATES_REQUIRED" == error.optString("code")) {
                    presenter.showMessageCoordinatesRequired()
                } else {
                    presenter.showMessageTaskValidationFailed(fieldId, error.optString("message"))
                }
            }
    }

}
