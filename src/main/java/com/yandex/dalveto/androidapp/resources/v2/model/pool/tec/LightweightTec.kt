/*
 * Describes one pool (task group) in a lightweight form, built either from server JSON or from
 * already parsed group and pool details. The pool type, the project meta info and the issuing type
 * are not read directly: callers pass a CommonTaskDataResolver, which gets the stored value
 * together with projectId and returns the effective one. The two patch methods return changed
 * copies, so an instance itself is never mutated. While parsing JSON, the issuing type and
 * training flag are worked out first, because ProjectMetaInfo is built from them.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.optLanguageId
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolver
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.ProxyCommonTaskDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PersonalDataPolicy
import com.yandex.dalveto.androidapp.resources.v2.model.group.GroupCommonDetails
import com.yandex.dalveto.androidapp.resources.v2.model.group.PoolSpecificDetails
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.utils.UtcDateFormat
import java.text.ParseException
import org.json.JSONException
import org.json.JSONObject

data class LightweightTec(
    val poolId: Long,
    val projectId: Long,
    val poolStartedAt: Long?,
    val isMayContainAdultContent: Boolean,
    val title: String,
    val description: String?,
    @get:JvmName("hasInstructions")
    val hasInstructions: Boolean,
    val snapshotMajorVersion: Int,
    val snapshotMinorVersion: Int,
    val isSnapshotMajorVersionActual: Boolean,
    private val poolType: String?,

    val assignmentConfig: LightweightAssignmentConfig,
    val trainingConfig: LightweightTrainingConfig,
    val requesterInfo: LightweightRequesterInfo,
    private val projectMetaInfo: ProjectMetaInfo,

    val lang: LanguageId,
    val personalDataPolicy: PersonalDataPolicy
) {

    /**
     * Hands projectId to the assignment config, so the resolver can decide the issuing type per
     * project rather than from the stored issuing data alone.
     */
    fun issuingType(commonTaskDataResolver: CommonTaskDataResolver): LightweightAssignmentIssuing.IssuingType {
        return assignmentConfig.issuingType(commonTaskDataResolver, projectId)
    }

    /**
     * Returns a copy with only the pool id replaced; every other field, the private ones included,
     * carries over unchanged.
     */
    fun patch(newPoolId: Long) = copy(poolId = newPoolId)

    /**
     * The stored value comes from the JSON key "regularSubtype" or the pool details type and may
     * be null; the resolver gets it along with projectId.
     */
    fun poolType(commonTaskDataResolver: CommonTaskDataResolver): String? {
        return commonTaskDataResolver.poolType(poolType, projectId)
    }

    /**
     * projectMetaInfo is private, so this resolver-backed read is the only way to get it from
     * outside.
     */
    fun projectMetaInfo(commonTaskDataResolver: CommonTaskDataResolver): ProjectMetaInfo {
        return commonTaskDataResolver.projectMetaInfo(projectMetaInfo, projectId)
    }

    fun patch(projectMetaInfo: ProjectMetaInfo) = copy(projectMetaInfo = projectMetaInfo)

    companion object {

        @JvmStatic
        @Throws(ParseException::class, JSONException::class)
        fun fromJson(json: String): LightweightTec {
            // The `!!` turns a null result from the builder into a NullPointerException, not a
            // JSONException.
            return fromJson(JSONUtils.ObjectBuilder(json).build()!!)
        }

        @JvmStatic
        @Throws(ParseException::class, JSONException::class)
        fun fromJson(json: JSONObject): LightweightTec {
            // Only assignmentConfig is required: getJSONObject throws JSONException when it is
            // missing. The other opt* reads fall back to 0, false, an empty string or null.
            val assignmentConfig = LightweightAssignmentConfig.fromJson(json.getJSONObject("assignmentConfig"))
            // A missing "trainingConfig" object gives null here, which fromJson treats as not
            // training.
            val trainingConfig = LightweightTrainingConfig.fromJson(json.optJSONObject("trainingConfig"))
            // Read once up front because projectId is needed both for the field and to resolve the
            // issuing type below.
            val projectId = json.optLong("projectId")

            // ProjectMetaInfo is built from whether the issuing type counts as a map task,
            // resolved through ProxyCommonTaskDataResolver rather than a caller-supplied resolver,
            // and from the training flag. If "lang" cannot be read, it falls back to
            // LanguageId.UNKNOWN.
            return LightweightTec(
                poolId = json.optLong("poolId"),
                projectId = projectId,
                poolStartedAt = JsonFieldReader.readString(json, "poolStartedAt")?.let { UtcDateFormat.toTimestamp(it) },
                isMayContainAdultContent = json.optBoolean("mayContainAdultContent"),
                title = json.optString("title"),
                description = json.optString("description"),
                hasInstructions = json.optBoolean("hasInstructions"),
                snapshotMajorVersion = json.optInt("snapshotMajorVersion"),
                snapshotMinorVersion = json.optInt("snapshotMinorVersion"),
                isSnapshotMajorVersionActual = json.optBoolean("snapshotMajorVersionActual"),
                poolType = JsonFieldReader.readString(json, "regularSubtype"),

                assignmentConfig = assignmentConfig,
                trainingConfig = trainingConfig,
                requesterInfo = LightweightRequesterInfo.fromJson(json.optJSONObject("requesterInfo")),
                projectMetaInfo = ProjectMetaInfo.fromJson(
                    json.optJSONObject("projectMetaInfo"),
                    LightweightAssignmentIssuing.IssuingType.isMapTask(
                        assignmentConfig.issuingType(ProxyCommonTaskDataResolver, projectId)
                    ),
                    trainingConfig.isTraining
                ),

                lang = json.optLanguageId("lang", LanguageId.UNKNOWN),
                personalDataPolicy = PersonalDataPolicy.fromJson(json.optJSONObject("personalDataPolicy"))
            )
        }

        // Builds the same model from parsed details. It makes a fresh assignment config whose
        // issuing holds only the group's issuing type, with both remaining arguments null, and a
        // training config carrying only the training flag.
        @JvmStatic
        fun fromDetails(groupCommonDetails: GroupCommonDetails, specificDetails: PoolSpecificDetails): LightweightTec {
            return LightweightTec(
                poolId = specificDetails.poolId.toLong(),
                projectId = groupCommonDetails.projectId,
                poolStartedAt = specificDetails.poolStartedAt,
                isMayContainAdultContent = groupCommonDetails.isMayContainAdultContent,
                title = groupCommonDetails.title,
                description = groupCommonDetails.description,
                hasInstructions = groupCommonDetails.hasInstructions,
                snapshotMajorVersion = groupCommonDetails.snapshotMajorVersion,
                snapshotMinorVersion = groupCommonDetails.snapshotMinorVersion,
                isSnapshotMajorVersionActual = groupCommonDetails.isSnapshotMajorVersionActual,
                poolType = specificDetails.type,

                assignmentConfig = LightweightAssignmentConfig(
                    reward = specificDetails.reward,
                    dynamicPricing = specificDetails.dynamicPricing,
                    maxDurationSeconds = specificDetails.maxDurationSeconds.toLong(),
                    issuing = LightweightAssignmentIssuing(groupCommonDetails.assignmentIssuingType, null, null),
                    projectAssignmentsQuotaLeft = groupCommonDetails.projectAssignmentsQuotaLeft
                ),
                trainingConfig = LightweightTrainingConfig(groupCommonDetails.trainingDetails.isTraining),
                requesterInfo = groupCommonDetails.requesterInfo,
                projectMetaInfo = groupCommonDetails.projectMetaInfo,

                lang = groupCommonDetails.lang,
                personalDataPolicy = groupCommonDetails.personalDataPolicy
            )
        }
    }
}
