package com.yandex.dalveto.androidapp.resources.dynamicpricing

import org.json.JSONObject
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * A pool's reward that depends on the worker's skill: the default reward per assignment, and the
 * rewards for ranges of the skill's value.
 */
data class DynamicPricing(
    val defaultRewardPerAssignment: BigDecimal,
    val type: Type,
    val intervals: List<PricingInterval>,
    val skillPricingData: SkillPricingData?
) {

    enum class Type {
        SKILL,
        UNKNOWN;

        companion object {
            /**
             * UNKNOWN for a value that names no type.
             */
            @JvmStatic
            fun valueOfSafe(value: String?): Type = values().firstOrNull { it.name == value } ?: UNKNOWN
        }
    }

    companion object {

        /**
         * Null for a missing object.
         */
        @JvmStatic
        fun fromJson(json: JSONObject?): DynamicPricing? {
            if (json == null) return null
            val type = Type.valueOfSafe(json.optString("type"))
            return DynamicPricing(
                defaultRewardPerAssignment = json.optString("defaultRewardPerAssignment", "0").toBigDecimalOrNull() ?: BigDecimal.ZERO,
                type = type,
                intervals = PricingInterval.fromJsonArray(json.optJSONArray("intervals")),
                skillPricingData = createSkillPricingIfApplicable(type) { SkillPricingData.fromJson(json) }
            )
        }

        /**
         * The skill's data, read only for a skill-based pricing.
         */
        @JvmStatic
        fun createSkillPricingIfApplicable(type: Type, skillPricing: Callable<SkillPricingData?>): SkillPricingData? =
            if (type == Type.SKILL) skillPricing.call() else null
    }
}
