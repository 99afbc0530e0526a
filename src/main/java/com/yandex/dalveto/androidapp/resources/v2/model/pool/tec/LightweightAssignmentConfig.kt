/*
 * Parses a lightweight assignment configuration from one JSON object and answers which issuing
 * type applies to a project. fromJson reads the reward as a decimal through
 * DecimalConverter.DEFAULT and the duration as a long. It hands the nested pricing and issuing
 * objects to their own parsers and reads the quota as a nullable int. issuingType hands the
 * question to the issuing object, which in turn asks CommonTaskDataResolver with the project id.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec

import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricing
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolver

import java.math.BigDecimal

import decimal.DecimalConverter

import json.readDecimal
import json.readNullableInt

import org.json.JSONObject

data class LightweightAssignmentConfig(
    val reward: BigDecimal,
    val dynamicPricing: DynamicPricing?,
    val maxDurationSeconds: Long,
    val issuing: LightweightAssignmentIssuing,
    private val projectAssignmentsQuotaLeft: Int?,
) {
    companion object {
        private const val FIELD_REWARD = "reward"
        private const val FIELD_MAX_DURATION_SECONDS = "maxDurationSeconds"
        private const val FIELD_DYNAMIC_PRICING = "dynamicPricing"
        private const val FIELD_ISSUING = "issuing"
        private const val FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT = "projectAssignmentsQuotaLeft"

        fun fromJson(json: JSONObject): LightweightAssignmentConfig {
            return LightweightAssignmentConfig(
                reward = json.readDecimal(FIELD_REWARD, DecimalConverter.DEFAULT),
                dynamicPricing = DynamicPricing.fromJson(json.optJSONObject(FIELD_DYNAMIC_PRICING)),
                maxDurationSeconds = json.optLong(FIELD_MAX_DURATION_SECONDS),
                issuing = LightweightAssignmentIssuing.fromJson(json.optJSONObject(FIELD_ISSUING)),
                projectAssignmentsQuotaLeft = json.readNullableInt(FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT),
            )
        }
    }

    /**
     * Delegates unchanged, so the resolver decides the effective type for the given project.
     */
    fun issuingType(commonTaskDataResolver: CommonTaskDataResolver, projectId: Long): LightweightAssignmentIssuing.IssuingType {
        return issuing.issuingType(commonTaskDataResolver, projectId)
    }
}
