package com.yandex.dalveto.androidapp.resources.v2.model.pool

import org.json.JSONArray

/**
 * An assignment the worker has taken in a pool and not finished yet.
 */
data class ActiveAssignment(
    val id: String
) {

    companion object {

        /**
         * One per object of the array that has an id; a missing array gives an empty list.
         */
        @JvmStatic
        fun fromJsonArray(json: JSONArray?): List<ActiveAssignment> {
            if (json == null) return emptyList()
            return (0 until json.length())
                .mapNotNull { json.optJSONObject(it)?.optString("id")?.takeIf(String::isNotEmpty) }
                .map(::ActiveAssignment)
        }
    }
}
