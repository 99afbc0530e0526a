/*
 * Builds the training settings of a pool from JSON: a training flag, an optional regular-pool
 * reward and optional dynamic pricing. The string overload parses text into a JSONObject through
 * JSONUtils and then hands it to the object overload. isRepetitive is never read from JSON, so
 * values built by fromJson always have it false.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import json.JsonFieldReader

import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricing
import com.yandex.dalveto.androidapp.utils.JSONUtils

import java.math.BigDecimal

import org.json.JSONObject

data class TrainingDetails @JvmOverloads constructor(val isTraining: Boolean,
                           val regularPoolReward: BigDecimal?,
                           val regularPoolDynamicPricing: DynamicPricing?,
                           val isRepetitive: Boolean = false) {

    companion object {
        private const val FIELD_TRAINING = "training"
        private const val FIELD_REGULAR_POOL_REWARD = "regularPoolReward"
        private const val FIELD_REGULAR_POOL_DYNAMIC_PRICING = "regularPoolDynamicPricing"

        @JvmStatic
        fun fromJson(json: String): TrainingDetails {
            val reader = JSONUtils.ObjectBuilder(json).build()
            return fromJson(reader)
        }

        @JvmStatic
        fun fromJson(json: JSONObject): TrainingDetails =
                TrainingDetails(json.optBoolean(FIELD_TRAINING),
                        JsonFieldReader.readNumber(json, FIELD_REGULAR_POOL_REWARD),
                        DynamicPricing.fromJson(json.optJSONObject(FIELD_REGULAR_POOL_DYNAMIC_PRICING)))
    }


}
