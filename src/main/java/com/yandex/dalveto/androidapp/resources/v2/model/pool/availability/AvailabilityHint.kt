/*
 * Converts availability hints, each made of four strings, to and from JSON shaped as an array of
 * arrays. Reading goes from the outer array through fromJsonArrayfromArray to fromJsonArray and
 * then to fromJson for each object. Writing goes the other way, through toJson for each hint, and
 * builds the nested arrays in the same order. Both directions use the same field-name constants.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.availability

import collections.CollectionSizes

import com.yandex.dalveto.androidapp.utils.JSONUtils

import org.json.JSONArray
import org.json.JSONObject

data class AvailabilityHint(val category: String,
                            val key: String,
                            val operator: String,
                            val value: String) {
    companion object {
        private const val FIELD_CATEGORY = "category"
        private const val FIELD_KEY = "key"
        private const val FIELD_OPERATOR = "operator"
        private const val FIELD_VALUE = "value"

        /**
         * optString returns an empty string for absent fields, so a hint's fields are never null.
         */
        private fun fromJson(json: JSONObject): AvailabilityHint {
            val category = json.optString(FIELD_CATEGORY)
            val key = json.optString(FIELD_KEY)
            val operator = json.optString(FIELD_OPERATOR)
            val value = json.optString(FIELD_VALUE)

            return AvailabilityHint(category, key, operator, value)
        }

        /**
         * Elements that are not JSON objects are skipped, so an inner list can be shorter than its
         * array.
         */
        private fun fromJsonArray(jsonArray: JSONArray?): List<AvailabilityHint> {

            return if (jsonArray == null)
                CollectionSizes.emptyList()
            else (0 until jsonArray.length()).asSequence()
                    .mapNotNull { jsonArray.optJSONObject(it) }
                    .map { fromJson(it) }
                    .toList()
        }


        /**
         * Each outer slot keeps its position: [[{…}], 5, null] becomes [[hint], [], []], because a
         * non-array element gives null and that null turns into an empty group.
         */
        fun fromJsonArrayfromArray(jsonArray: JSONArray?): List<List<AvailabilityHint>> =
                if (jsonArray == null)
                    CollectionSizes.emptyList()
                else (0 until jsonArray.length()).asSequence()
                        .map { jsonArray.optJSONArray(it) }
                        .map { fromJsonArray(it) }
                        .toList()


        @JvmStatic
        fun fromJsonArrayfromArrayString(jsonArray: String?): List<List<AvailabilityHint>> =
                fromJsonArrayfromArray(jsonArray?.let { JSONUtils.ArrayBuilder(jsonArray).build() })

        @JvmStatic
        fun toJsonArrayArrayString(values: List<List<AvailabilityHint>>?): String? {
            if (values == null) {
                return null
            }
            val arrayArrayBuilder = JSONUtils.ArrayBuilder()
            for (value in values) {
                val arrayBuilder = JSONUtils.ArrayBuilder()
                for (hint in value) {
                    arrayBuilder.put(hint.toJson())
                }
                arrayArrayBuilder.put(arrayBuilder.build())
            }
            return arrayArrayBuilder.build().toString()
        }
    }

    fun toJson(): JSONObject =
            JSONUtils.ObjectBuilder()
                    .put(FIELD_CATEGORY, category)
                    .put(FIELD_KEY, key)
                    .put(FIELD_OPERATOR, operator)
                    .put(FIELD_VALUE, value)
                    .build()

}
