/*
 * Holds a project's statistics, any of which may be absent, and builds them from JSON.
 * fromJson(String) parses the text into a JSONObject with JSONUtils and passes it to
 * fromJson(JSONObject). That overload reads each field by key through nullable opt helpers, so a
 * missing key leaves its property null.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group

import json.optBigDecimalOrNull
import json.readNullableInt as optIntOrNull
import json.optLongOrNull

import com.yandex.dalveto.androidapp.resources.v2.model.pool.Grade
import com.yandex.dalveto.androidapp.utils.JSONUtils

import java.math.BigDecimal

import org.json.JSONObject

data class ProjectStats(
        val grade: Grade?,
        val acceptanceRate: Int?,
        val averageSubmitTimeSec: Long?,
        val averageAcceptanceTimeSec: Long?,
        val maximumReward: BigDecimal?,
        val averageReward: BigDecimal?,
        val uhrsPriceMin: BigDecimal?,
        val uhrsPriceMax: BigDecimal?
) {

    companion object {

        private const val FIELD_GRADE = "grade"
        private const val FIELD_ACCEPTANCE_RATE = "acceptanceRate"
        private const val FIELD_AVERAGE_SUBMIT_TIME_SEC = "averageSubmitTimeSec"
        private const val FIELD_AVERAGE_ACCEPTANCE_TIME_SEC = "averageAcceptanceTimeSec"
        /**
         * Reward keys differ from the property names: maximumReward is read from moneyMax3 and
         * averageReward from moneyAvgHourly.
         */
        private const val FIELD_MAXIMUM_REWARD = "moneyMax3"
        private const val FIELD_AVERAGE_REWARD = "moneyAvgHourly"
        /**
         * uhrsPriceMin and uhrsPriceMax come from the bonusMin and bonusMax keys.
         */
        private const val FIELD_UHRS_PRICE_MIN = "bonusMin"
        private const val FIELD_UHRS_PRICE_MAX = "bonusMax"

        @JvmStatic
        fun fromJson(json: String): ProjectStats {
            return fromJson(JSONUtils.ObjectBuilder(json).build())
        }


        @JvmStatic
        fun fromJson(json: JSONObject): ProjectStats {
            // Arguments are positional and four BigDecimal fields sit side by side, so swapping
            // two of them would still compile. optJSONObject yields null for a missing or
            // non-object grade, and Grade.fromJson then receives that null.
            return ProjectStats(
                    Grade.fromJson(json.optJSONObject(FIELD_GRADE)),
                    json.optIntOrNull(FIELD_ACCEPTANCE_RATE),
                    json.optLongOrNull(FIELD_AVERAGE_SUBMIT_TIME_SEC),
                    json.optLongOrNull(FIELD_AVERAGE_ACCEPTANCE_TIME_SEC),
                    json.optBigDecimalOrNull(FIELD_MAXIMUM_REWARD),
                    json.optBigDecimalOrNull(FIELD_AVERAGE_REWARD),
                    json.optBigDecimalOrNull(FIELD_UHRS_PRICE_MIN),
                    json.optBigDecimalOrNull(FIELD_UHRS_PRICE_MAX)
            )
        }
    }

}
