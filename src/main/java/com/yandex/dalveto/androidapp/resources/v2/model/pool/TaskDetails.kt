/*
 * Holds task statistics and reward ranges read from a backend JSON object. The companion fromJson
 * reads each field through nullable lookups, and the string overload builds a JSONObject first and
 * passes it to that method.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import com.yandex.dalveto.androidapp.utils.JSONUtils

import java.math.BigDecimal

import json.optBigDecimalOrNull

import json.optLongOrNull

import org.json.JSONObject

data class TaskDetails(
    val grade: Grade?,
    val averageSubmitTimeSec: Long?,
    val averageAcceptanceTimeSec: Long?,
    val maximumReward: BigDecimal?,
    val averageReward: BigDecimal?,
    val uhrsPriceMin: BigDecimal?,
    val uhrsPriceMax: BigDecimal?
) {
    companion object {
        private const val FIELD_GRADE = "grade"
        private const val FIELD_AVERAGE_SUBMIT_TIME_SEC = "averageSubmitTimeSec"
        private const val FIELD_AVERAGE_ACCEPTANCE_TIME_SEC = "averageAcceptanceTimeSec"
        /**
         * JSON keys differ from the property names: maximumReward comes from moneyMax3,
         * averageReward from moneyAvgHourly, and the uhrs prices from the bonus keys.
         */
        private const val FIELD_MAXIMUM_REWARD = "moneyMax3"
        private const val FIELD_AVERAGE_REWARD = "moneyAvgHourly"
        private const val FIELD_UHRS_PRICE_MIN = "bonusMin"
        private const val FIELD_UHRS_PRICE_MAX = "bonusMax"

        @JvmStatic
        fun fromJson(json: JSONObject?): TaskDetails {
            // A null object gives an instance with every field null rather than failing.
            if (json == null) {
                return TaskDetails(
                    grade = null,
                    averageSubmitTimeSec = null,
                    averageAcceptanceTimeSec = null,
                    maximumReward = null,
                    averageReward = null,
                    uhrsPriceMin = null,
                    uhrsPriceMax = null
                )
            }

            return TaskDetails(
                grade = Grade.fromJson(json.optJSONObject(FIELD_GRADE)),
                averageSubmitTimeSec = json.optLongOrNull(FIELD_AVERAGE_SUBMIT_TIME_SEC),
                averageAcceptanceTimeSec = json.optLongOrNull(FIELD_AVERAGE_ACCEPTANCE_TIME_SEC),
                maximumReward = json.optBigDecimalOrNull(FIELD_MAXIMUM_REWARD),
                averageReward = json.optBigDecimalOrNull(FIELD_AVERAGE_REWARD),
                uhrsPriceMin = json.optBigDecimalOrNull(FIELD_UHRS_PRICE_MIN),
                uhrsPriceMax = json.optBigDecimalOrNull(FIELD_UHRS_PRICE_MAX),
            )
        }
    }

    /**
     * This overload belongs to an instance rather than the companion, so it needs an existing
     * TaskDetails to call; a null string passes null on and yields the all-null result.
     */
    fun fromJson(json: String?): TaskDetails =
        fromJson(json?.let { it -> JSONUtils.ObjectBuilder(it).build() })
}
