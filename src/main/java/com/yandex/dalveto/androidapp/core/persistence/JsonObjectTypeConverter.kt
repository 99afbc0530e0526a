/*
 * Stores a nullable JSONObject as its JSON text and parses it back through
 * JsonFieldReader.parseObject, keeping null as null both ways.
 */
package com.yandex.dalveto.androidapp.core.persistence

import json.JsonFieldReader
import org.json.JSONObject

object JsonObjectTypeConverter {

    @JvmStatic
    fun serialize(value: JSONObject?): String? {
        return value?.toString()
    }

    @JvmStatic
    fun deserialize(value: String?): JSONObject? {
        return if (value != null) JsonFieldReader.parseObject(value) else null
    }
}
