/*
 * Builds one summary of a task group's shared details, either from a JSON object or from one or
 * more TaskSuitePool instances. fromJson reads each field by key. It parses the issuing type and
 * training details first, because ProjectMetaInfo parsing needs both. fromPool copies from a
 * single pool. fromPools takes everything from the first pool except the UHRS price range, which
 * it collects across all pools. Project statistics stay in a private ProjectStats and are exposed
 * through forwarding properties, while equals and hashCode compare only a chosen subset of fields.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.optLanguageId
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.ProxyCommonTaskDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PersonalDataPolicy
import com.yandex.dalveto.androidapp.resources.v2.model.pool.Grade
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TrainingDetails
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo
import java.math.BigDecimal
import java.text.ParseException
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * Constructor arguments are passed by position in all three factories, so reordering or inserting
 * a parameter means updating every call below. equals and hashCode are overridden, but copy,
 * toString and componentN stay generated from all twenty parameters, including the private
 * projectStats.
 */
data class GroupCommonDetails(
    val refUuid: String?,
    val groupUuid: String?,
    val projectId: Long,
    val isMayContainAdultContent: Boolean,
    val title: String,
    val description: String?,
    val hasInstructions: Boolean,
    val snapshotMajorVersion: Int,
    val snapshotMinorVersion: Int,
    val isSnapshotMajorVersionActual: Boolean,
    val assignmentIssuingType: LightweightAssignmentIssuing.IssuingType,
    val requesterInfo: LightweightRequesterInfo,
    val availability: Availability,
    val projectAssignmentsQuotaLeft: Int?,
    val isPostAccept: Boolean,
    val trainingDetails: TrainingDetails,
    private val projectStats: ProjectStats,
    val projectMetaInfo: ProjectMetaInfo,
    val lang: LanguageId,
    val personalDataPolicy: PersonalDataPolicy
) {
    /**
     * These four are copied from projectStats once, at construction, while the BigDecimal values
     * below are read through getters on each access. Since projectStats is an immutable val, both
     * forms return the same values.
     */
    val acceptanceRate: Int? = projectStats.acceptanceRate
    val grade: Grade? = projectStats.grade

    val averageSubmitTimeSec: Long? = projectStats.averageSubmitTimeSec
    val averageAcceptanceTimeSec: Long? = projectStats.averageAcceptanceTimeSec

    val averageReward: BigDecimal? get() = projectStats.averageReward
    val maximumReward: BigDecimal? get() = projectStats.maximumReward

    val uhrsPriceMax: BigDecimal? get() = projectStats.uhrsPriceMax
    val uhrsPriceMin: BigDecimal? get() = projectStats.uhrsPriceMin

    companion object {
        /**
         * JSON keys read by fromJson.
         */
        private const val FIELD_REF_UUID = "refUuid"
        private const val FIELD_GROUP_UUID = "groupUuid"
        private const val FIELD_PROJECT_ID = "projectId"
        private const val FIELD_MAY_CONTAIN_ADULT_CONTENT = "mayContainAdultContent"
        private const val FIELD_TITLE = "title"
        private const val FIELD_DESCRIPTION = "description"
        private const val FIELD_HAS_INSTRUCTIONS = "hasInstructions"
        private const val FIELD_SNAPSHOT_MAJOR_VERSION = "snapshotMajorVersion"
        private const val FIELD_SNAPSHOT_MINOR_VERSION = "snapshotMinorVersion"
        private const val FIELD_SNAPSHOT_MAJOR_VERSION_ACTUAL = "snapshotMajorVersionActual"
        private const val FIELD_ASSIGNMENT_ISSUING_TYPE = "assignmentIssuingType"
        private const val FIELD_REQUESTER_INFO = "requesterInfo"
        private const val FIELD_AVAILABILITY = "availability"
        private const val FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT = "projectAssignmentsQuotaLeft"
        private const val FIELD_POST_ACCEPT = "postAccept"
        private const val FIELD_TRAINING_DETAILS = "trainingDetails"
        private const val FIELD_PROJECT_STATS = "projectStats"
        private const val FIELD_PROJECT_META_INFO = "projectMetaInfo"
        private const val FIELD_LANG = "lang"
        private const val FIELD_PERSONAL_DATA_POLICY = "personalDataPolicy"

        /**
         * Only availability and trainingDetails are read with getJSONObject, so a missing or
         * non-object value there throws JSONException. Other absent fields fall back to org.json
         * defaults: 0 for projectId and the snapshot versions, false for the booleans, and an
         * empty string for title.
         */
        @JvmStatic
        @Throws(ParseException::class, JSONException::class)
        fun fromJson(json: JSONObject): GroupCommonDetails {
            // Resolved before construction because it is needed twice: as a constructor argument
            // and, through isMapTask, as input to ProjectMetaInfo.fromJson.
            val assignmentIssuingType = LightweightAssignmentIssuing.IssuingType.valueOfSafe(
                json.optString(FIELD_ASSIGNMENT_ISSUING_TYPE)
            )

            // Parsed once and reused, both as the trainingDetails argument and for its isTraining
            // flag passed to ProjectMetaInfo.fromJson.
            val trainingDetails = TrainingDetails.fromJson(
                json.getJSONObject(FIELD_TRAINING_DETAILS)
            )

            // optJSONObject yields null when a key is absent or not an object, so the nested
            // fromJson calls for requester info, project stats, meta info and data policy receive
            // that null. Language defaults to LanguageId.UNKNOWN when unreadable.
            return GroupCommonDetails(
                JsonFieldReader.readString(json, FIELD_REF_UUID),
                JsonFieldReader.readString(json, FIELD_GROUP_UUID),
                json.optLong(FIELD_PROJECT_ID),
                json.optBoolean(FIELD_MAY_CONTAIN_ADULT_CONTENT),
                json.optString(FIELD_TITLE),
                JsonFieldReader.readString(json, FIELD_DESCRIPTION),
                json.optBoolean(FIELD_HAS_INSTRUCTIONS),
                json.optInt(FIELD_SNAPSHOT_MAJOR_VERSION),
                json.optInt(FIELD_SNAPSHOT_MINOR_VERSION),
                json.optBoolean(FIELD_SNAPSHOT_MAJOR_VERSION_ACTUAL),
                assignmentIssuingType,
                LightweightRequesterInfo.fromJson(json.optJSONObject(FIELD_REQUESTER_INFO)),
                Availability.fromJson(
                    json.getJSONObject(FIELD_AVAILABILITY)
                ),
                JsonFieldReader.readInt(json, FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT),
                json.optBoolean(FIELD_POST_ACCEPT),
                trainingDetails,
                ProjectStats.fromJson(json.optJSONObject(FIELD_PROJECT_STATS)),
                ProjectMetaInfo.fromJson(
                    json.optJSONObject(FIELD_PROJECT_META_INFO),
                    LightweightAssignmentIssuing.IssuingType.isMapTask(assignmentIssuingType),
                    trainingDetails.isTraining
                ),
                json.optLanguageId(FIELD_LANG, LanguageId.UNKNOWN),
                PersonalDataPolicy.fromJson(
                    json.optJSONObject(FIELD_PERSONAL_DATA_POLICY),
                )
            )
        }

        /**
         * Pool data carries no reference or group UUID, so both are null here. Issuing type,
         * training details and meta info are resolved through ProxyCommonTaskDataResolver.
         * ProjectStats arguments go in the order grade, acceptance rate, average submit time,
         * average acceptance time, maximum reward, average reward, UHRS minimum, UHRS maximum.
         */
        @JvmStatic
        fun fromPool(pool: TaskSuitePool): GroupCommonDetails =
            pool.lightweightTec.let { techData ->
                GroupCommonDetails(
                    null,
                    null,
                    techData.projectId,
                    techData.isMayContainAdultContent,
                    techData.title,
                    techData.description,
                    techData.hasInstructions,
                    techData.snapshotMajorVersion,
                    techData.snapshotMinorVersion,
                    techData.isSnapshotMajorVersionActual,
                    techData.issuingType(ProxyCommonTaskDataResolver),
                    techData.requesterInfo,
                    pool.availability,
                    pool.projectAssignmentsQuotaLeft,
                    pool.acceptanceDetails.isPostAccept,
                    pool.trainingDetails(ProxyCommonTaskDataResolver),
                    ProjectStats(
                        pool.taskDetails.grade,
                        pool.acceptanceDetails.acceptanceRate,
                        pool.taskDetails.averageSubmitTimeSec,
                        pool.taskDetails.averageAcceptanceTimeSec,
                        pool.taskDetails.maximumReward,
                        pool.taskDetails.averageReward,
                        pool.taskDetails.uhrsPriceMin,
                        pool.taskDetails.uhrsPriceMax
                    ),
                    techData.projectMetaInfo(ProxyCommonTaskDataResolver),
                    techData.lang,
                    techData.personalDataPolicy
                )
            }

        /**
         * pools.first() throws NoSuchElementException on an empty list, so callers must pass at
         * least one pool. Duplicated pools do not change the price range, since min and max are
         * unaffected by repeats.
         */
        fun fromPools(pools: List<TaskSuitePool>): GroupCommonDetails {
            val firstPool = pools.first()

            val techData = firstPool.lightweightTec

            // with only scopes forEach to the list; the return inside exits fromPools itself.
            with (pools) {
                // Both bounds start null and stay null when no pool supplies that price.
                var minUhrsPrice: BigDecimal? = null
                var maxUhrsPrice: BigDecimal? = null

                // Pools without a price keep the range found so far
                forEach {
                    // Worked example with minimum prices 5, absent and 3: the bound goes null→5,
                    // stays 5, then becomes 3. Maximum prices 7, absent and 9 give 7, 7, then 9.
                    it.taskDetails.uhrsPriceMin?.let { price ->
                        minUhrsPrice = minUhrsPrice?.let { current -> price.min(current) } ?: price
                    }
                    it.taskDetails.uhrsPriceMax?.let { price ->
                        maxUhrsPrice = maxUhrsPrice?.let { current -> price.max(current) } ?: price
                    }
                }

                // Every field except the two UHRS bounds comes from the first pool, even when
                // other pools differ. The bounds are collected independently, so the minimum can
                // come from one pool and the maximum from another.
                return GroupCommonDetails(
                    null,
                    null,
                    techData.projectId,
                    techData.isMayContainAdultContent,
                    techData.title,
                    techData.description,
                    techData.hasInstructions,
                    techData.snapshotMajorVersion,
                    techData.snapshotMinorVersion,
                    techData.isSnapshotMajorVersionActual,
                    techData.issuingType(ProxyCommonTaskDataResolver),
                    techData.requesterInfo,
                    firstPool.availability,
                    firstPool.projectAssignmentsQuotaLeft,
                    firstPool.acceptanceDetails.isPostAccept,
                    firstPool.trainingDetails(ProxyCommonTaskDataResolver),
                    ProjectStats(
                        firstPool.taskDetails.grade,
                        firstPool.acceptanceDetails.acceptanceRate,
                        firstPool.taskDetails.averageSubmitTimeSec,
                        firstPool.taskDetails.averageAcceptanceTimeSec,
                        firstPool.taskDetails.maximumReward,
                        firstPool.taskDetails.averageReward,
                        minUhrsPrice,
                        maxUhrsPrice
                    ),
                    techData.projectMetaInfo(ProxyCommonTaskDataResolver),
                    techData.lang,
                    techData.personalDataPolicy
                )
            }
        }
    }

    /**
     * Compares the UUIDs, project id, flags, issuing type, title, description, meta info and
     * hasInstructions. Requester info is matched by id only, and availability by isAvailable only.
     * Snapshot versions, quota, training details, project stats, language and data policy are
     * ignored, so instances differing only there count as equal.
     */
    override fun equals(other: Any?) =
            this === other || other != null && javaClass == other.javaClass &&
            (other as GroupCommonDetails).let { details ->
                refUuid == details.refUuid &&
                groupUuid == details.groupUuid &&
                projectId == details.projectId &&
                isMayContainAdultContent == details.isMayContainAdultContent &&
                isPostAccept == details.isPostAccept &&
                assignmentIssuingType == details.assignmentIssuingType &&
                requesterInfo.id == details.requesterInfo.id &&
                availability.isAvailable == details.availability.isAvailable &&
                title == details.title &&
                description == details.description &&
                projectMetaInfo == details.projectMetaInfo &&
                hasInstructions == details.hasInstructions
            }

    /**
     * Hashes a subset of the fields equals compares, leaving out refUuid and groupUuid, so equal
     * objects always hash alike. Instances that differ only in those UUIDs share a hash code.
     */
    override fun hashCode() =
            Objects.hash(
                projectId,
                isMayContainAdultContent,
                title,
                description,
                hasInstructions,
                assignmentIssuingType,
                requesterInfo.id,
                availability.isAvailable,
                isPostAccept,
                projectMetaInfo
            )

    /**
     * Returns a new instance with only the meta info replaced; the receiver is left unchanged.
     * copy passes the same projectStats, so the derived statistic properties keep their values.
     */
    fun patch(projectMetaInfo: ProjectMetaInfo): GroupCommonDetails =
        this.copy(projectMetaInfo = projectMetaInfo)
}
