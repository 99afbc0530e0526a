/*
 * Holds one user activity snapshot with its time and timezone offset. toJsonString turns it into a
 * JSON object string in which activities and confidences become JSON arrays.
 */
package com.yandex.dalveto.androidapp.notificationtracking.domain.entities

import org.json.JSONArray
import org.json.JSONObject

data class UserActivityInfo(
        val timestamp: Long,
        val timezoneOffset: Int,
        val activities: List<String>,
        val confidences: List<Int>
) {

    fun toJsonString(): String {
        return JSONObject()
                .put("timestamp", timestamp)
                .put("timezoneOffset", timezoneOffset)
                .put("activities", JSONArray(activities))
                .put("confidences", JSONArray(confidences))
                .toString()
    }
}
