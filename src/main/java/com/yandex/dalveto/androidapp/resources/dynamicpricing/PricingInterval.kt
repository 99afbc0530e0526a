/*
 * Converts skill-price intervals to and from org.json objects and arrays; toJsonArray and
 * fromJsonArray use the same three field names, so a list written by one reads back through the
 * other.
 */
package com.yandex.dalveto.androidapp.resources.dynamicpricing

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

/**
 * The reward per assignment for a skill value from from to to, both included.
 */
data class PricingInterval(
    val from: Int,
    val to: Int,
    val rewardPerAssignment: BigDecimal
) {

    /**
     * toPlainString keeps the reward out of exponent form, so a value of 1E+1 is written as "10".
     */
    fun toJson(): JSONObject = JSONObject()
        .put(FIELD_FROM, from)
        .put(FIELD_TO, to)
        .put(FIELD_REWARD_PER_ASSIGNMENT, rewardPerAssignment.toPlainString())

    companion object {
        private const val FIELD_FROM = "from"
        private const val FIELD_TO = "to"
        private const val FIELD_REWARD_PER_ASSIGNMENT = "rewardPerAssignment"

        // A missing bound reads as 0, and a missing or unparsable reward as zero.
        @JvmStatic
        fun fromJson(json: JSONObject): PricingInterval = PricingInterval(
            from = json.optInt(FIELD_FROM),
            to = json.optInt(FIELD_TO),
            rewardPerAssignment = json.optString(FIELD_REWARD_PER_ASSIGNMENT, "0").toBigDecimalOrNull() ?: BigDecimal.ZERO
        )

        /**
         * A missing array gives no intervals.
         */
        @JvmStatic
        fun fromJsonArray(json: JSONArray?): List<PricingInterval> =
            if (json == null) emptyList() else (0 until json.length()).mapNotNull { json.optJSONObject(it)?.let(::fromJson) }

        // Null gives no intervals; a string that is not a JSON array throws from the JSONArray
        // constructor.
        @JvmStatic
        fun fromJsonArrayString(json: String?): List<PricingInterval> = fromJsonArray(json?.let(::JSONArray))

        @JvmStatic
        fun toJsonArray(intervals: List<PricingInterval>): JSONArray = JSONArray().apply {
            intervals.forEach { put(it.toJson()) }
        }
    }
}
