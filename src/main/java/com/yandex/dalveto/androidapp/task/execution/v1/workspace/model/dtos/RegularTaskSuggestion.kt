/*
 * Holds a project id, a pool id and a reason for suggesting a regular task, and can be built from
 * WorkManager Data, from a JSON object, or from the JSON payload of an app error. The JSON path
 * throws on a missing field or an unknown reason; fromJsonOrNull and fromErrorOrNull report that
 * failure and return null instead. Parcelling stores the reason by its enum name, so writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.work.Data

import com.yandex.dalveto.androidapp.R

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent

import reporting.ErrorReporter

import backendvalue.BackendValued
import backendvalue.BackendValueConverter

import org.json.JSONException
import org.json.JSONObject

data class RegularTaskSuggestion(
    val projectId: Long,
    val poolId: Long,
    val reason: Reason
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(projectId)
            writeLong(poolId)
            // Writes the enum constant name, not backendValue, because createFromParcel restores
            // it with valueOf.
            writeString(reason.name)
        }
    }

    enum class Reason(
        override val backendValue: String,
        val trackingValue: String,
        @StringRes val textRes: Int
    ) : BackendValued {
        CORE("CORE", "core", R.string.regular_task_suggest_reason_general),
        POOL_TO_POOL(
            "POOL_TO_POOL",
            "pool_to_pool",
            R.string.regular_task_suggest_reason_same_project
        ),
        PROJECT_TO_PROJECT(
            "PROJECT_TO_PROJECT",
            "project_to_project",
            R.string.regular_task_suggest_reason_same_requester
        );

        // Looks up a reason by its backend value, ignoring case
        companion object : BackendValueConverter<Reason> by BackendValueConverter()
    }

    companion object {
        /**
         * Missing ids default to 0, and a missing reason is passed on as an empty string rather
         * than null.
         */
        fun fromDataOrThrow(data: Data): RegularTaskSuggestion =
            RegularTaskSuggestion(
                data.getLong("projectId", 0),
                data.getLong("poolId", 0),
                Reason.fromBackendValueOrThrow(data.getString("reason").orEmpty())
            )

        /**
         * Looks for a "nextSuggest" object in the error's payload and yields null when the payload
         * or that key is absent.
         */
        @JvmStatic
        fun fromErrorOrNull(error: ErrorEvent): RegularTaskSuggestion? =
            (error.payload() as JSONObject?)?.optJSONObject("nextSuggest")?.let { nextSuggestJson ->
                fromJsonOrNull(nextSuggestJson)
            }

        @JvmStatic
        fun fromJsonOrNull(jsonObj: JSONObject): RegularTaskSuggestion? =
            try {
                fromJsonOrThrow(jsonObj)
            } catch (e: Throwable) {
                ErrorReporter.report(e)
                null
            }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJsonOrThrow(jsonObj: JSONObject): RegularTaskSuggestion =
            RegularTaskSuggestion(
                projectId = jsonObj.getLong("projectId"),
                poolId = jsonObj.getLong("poolId"),
                reason = Reason.fromBackendValueOrThrow(jsonObj.getString("suggestReason"))
            )

        @JvmField
        val CREATOR: Parcelable.Creator<RegularTaskSuggestion> =
            object : Parcelable.Creator<RegularTaskSuggestion> {
                override fun createFromParcel(source: Parcel): RegularTaskSuggestion =
                    RegularTaskSuggestion(
                        source.readLong(),
                        source.readLong(),
                        Reason.valueOf(source.readString()!!)
                    )

                override fun newArray(size: Int): Array<RegularTaskSuggestion?> =
                    Array(size) { null }
            }
    }
}
