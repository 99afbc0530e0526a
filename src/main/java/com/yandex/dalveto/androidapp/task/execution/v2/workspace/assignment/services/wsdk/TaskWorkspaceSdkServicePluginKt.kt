/*
 * Renames a key in place and returns the same object for chaining; an absent key is left alone.
 */
@file:JvmName("TaskWorkspaceSdkServicePluginKt")

package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.wsdk

import org.json.JSONObject

internal fun JSONObject.rename(from: String, to: String): JSONObject {
    opt(from)?.let {
        remove(from)
        put(to, it)
    }
    return this
}
