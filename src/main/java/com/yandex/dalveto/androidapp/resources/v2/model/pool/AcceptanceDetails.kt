/*
 * Parses a pool's acceptance details from JSON, given either as a string or as a built JSONObject.
 * The string overload builds an object and hands it to the JSONObject overload, so both paths read
 * the same three fields.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.utils.JSONUtils
import org.json.JSONObject

data class AcceptanceDetails (val isPostAccept: Boolean,
                              val acceptanceRate: Int?,
                              val averageAcceptancePeriodDays: Double?){
    companion object {
        private const val FIELD_POST_ACCEPT: String = "postAccept"
        private const val FIELD_ACCEPTANCE_RATE: String = "acceptanceRate"
        private const val FIELD_AVERAGE_ACCEPTANCE_PERIOD_DAYS: String = "averageAcceptancePeriodDays"


        @JvmStatic
        fun fromJson(json: String): AcceptanceDetails {
            return fromJson(JSONUtils.ObjectBuilder(json).build())
        }

        @JvmStatic
        fun fromJson(json: JSONObject): AcceptanceDetails {
            // optBoolean returns false when the post-accept field is absent or not boolean, so
            // isPostAccept always has a value, while rate and period stay nullable through
            // JsonFieldReader.
            return AcceptanceDetails(json.optBoolean(FIELD_POST_ACCEPT),
                    JsonFieldReader.readInt(json, FIELD_ACCEPTANCE_RATE),
                    JsonFieldReader.readDouble(json, FIELD_AVERAGE_ACCEPTANCE_PERIOD_DAYS)
            )
        }
    }
}
