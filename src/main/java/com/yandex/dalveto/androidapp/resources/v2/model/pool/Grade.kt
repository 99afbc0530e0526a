/*
 * Reads one optional total grade from JSON. A null string or null object gives a Grade whose
 * totalGrade is null instead of failing, and the string overload delegates to the object one.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.utils.JSONUtils
import org.json.JSONObject

data class Grade(val totalGrade: Double?) {

    companion object {
        private const val FIELD_TOTAL_GRADE = "total_grade"

        fun fromJson(json: String?): Grade {
            return fromJson(json?.let { JSONUtils.ObjectBuilder(it).build() })
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): Grade {
            return Grade(json?.let { JsonFieldReader.readDouble(it, FIELD_TOTAL_GRADE) }
            )
        }
    }
}
