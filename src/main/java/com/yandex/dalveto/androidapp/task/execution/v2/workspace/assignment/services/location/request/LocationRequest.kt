/*
 * Reads the geolocation options of a sandbox request from its JSON data and exposes them as lazily
 * parsed values with defaults. Missing or non-object data gives an empty options object, so every
 * getter except timeout falls back to its default. The option names match the web PositionOptions
 * fields.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.request

import json.optLongOrNull
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxRequest
import org.json.JSONObject

abstract class LocationRequest(protected val sandboxRequest: SandboxRequest) {

    protected val options: JSONObject by lazy {
        (sandboxRequest.data as? JSONObject)?.optJSONObject(Property.OPTIONS) ?: JSONObject()
    }

    val id: String get() = sandboxRequest.id

    /**
     * This is the only option with no default; the nullable value is passed through as it is.
     */
    val timeout: Long? by lazy { options.optLongOrNull(Property.TIMEOUT) }

    // An explicit positive accuracy wins; otherwise the high accuracy flag picks the threshold.
    val accuracy: Int by lazy {
        // optInt gives 0 when the key is missing, so missing, zero and negative values fall
        // through: {"enableHighAccuracy": true} gives 50, and {} gives 1000.
        val accuracy = options.optInt(Property.ACCURACY)
        when {
            accuracy > 0 -> accuracy
            options.optBoolean(Property.ENABLE_HIGH_ACCURACY) -> ACCURATE_LOCATION_THRESHOLD
            else -> NORMAL_LOCATION_THRESHOLD
        }
    }

    val maximumAge: Long by lazy {
        // If the key is missing or not numeric, optLong returns the 60000 fallback.
        options.optLong(Property.MAXIMUM_AGE, MAXIMUM_AGE)
    }

    companion object {
        private const val NORMAL_LOCATION_THRESHOLD = 1_000
        private const val ACCURATE_LOCATION_THRESHOLD = 50
        private const val MAXIMUM_AGE: Long = 60000
    }

    private object Property {
        const val ACCURACY = "accuracy"
        const val ENABLE_HIGH_ACCURACY = "enableHighAccuracy"
        const val OPTIONS = "options"
        const val TIMEOUT = "timeout"
        const val MAXIMUM_AGE = "maximumAge"
    }
}
