/*
 * Wraps a sandbox track request and exposes its id, its data as a JSON object, and a look-back
 * period in minutes.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.track

import json.JsonFieldReader

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxRequest

import org.json.JSONObject

class LocationTrackRequest(private val sandboxRequest: SandboxRequest) {

    companion object {
        private const val DEFAULT_PERIOD_MINUTES = 60L
    }

    /**
     * Computed on first access only. It falls back to 60 minutes when the data is not a JSON
     * object or the read yields null.
     */
    val period: Long by lazy {
        (sandboxRequest.data as? JSONObject)?.let {
            JsonFieldReader.readLong(it, "period")
        } ?: DEFAULT_PERIOD_MINUTES
    }

    fun getData() = sandboxRequest.data as? JSONObject

    fun getId(): String = sandboxRequest.id
}
