/*
 * Converts a nullable JSONArray to its JSON text and parses that text back through
 * JSONUtils.toJsonArray, passing null through unchanged in both directions.
 */
package com.yandex.dalveto.androidapp.core.persistence

import com.yandex.dalveto.androidapp.utils.JSONUtils
import org.json.JSONArray

object JsonArrayTypeConverter {

    @JvmStatic
    fun serialize(value: JSONArray?): String? {
        return value?.toString()
    }

    @JvmStatic
    fun deserialize(value: String?): JSONArray? {
        return if (value != null) JSONUtils.toJsonArray(value) else null
    }
}
