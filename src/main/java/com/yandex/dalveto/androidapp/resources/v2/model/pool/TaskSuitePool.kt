/*
 * Models one task pool as the app shows it: its lightweight TEC, availability, active assignments,
 * project quota, acceptance, training and task details, partner URL and language. Instances are
 * built either from a group, where one GroupCommonDetails is combined with each
 * PoolSpecificDetails through fromGroup and fromDetails, or from JSON through fromJson and
 * fromJsonArray. poolId, projectId and grade are derived once from lightweightTec and taskDetails
 * when an instance is constructed. The data-policy getters read through lightweightTec. Patch
 * methods return copies instead of mutating, and map decisions pass an issuing type resolved via
 * ProxyCommonTaskDataResolver to a caller-supplied derived resolver.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.optLanguageId
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolver
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.ProxyCommonTaskDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PersonalDataPolicy
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PurposeOfCollection
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.TypeOfData
import com.yandex.dalveto.androidapp.resources.v2.model.group.GroupCommonDetails
import com.yandex.dalveto.androidapp.resources.v2.model.group.PoolSpecificDetails
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTec
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo
import com.yandex.dalveto.androidapp.utils.JSONUtils
import java.math.BigDecimal
import java.text.ParseException
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Generated equals, hashCode and copy cover only the constructor parameters, so the body
 * properties poolId, projectId and grade are not compared directly; they follow from
 * lightweightTec and taskDetails.
 */
data class TaskSuitePool(
    val lightweightTec: LightweightTec,
    val availability: Availability,
    private val activeAssignments: List<ActiveAssignment>,
    val projectAssignmentsQuotaLeft: Int?,
    val acceptanceDetails: AcceptanceDetails, // TODO: move out of pool?
    private val trainingDetails: TrainingDetails, // TODO: move out of pool?
    val taskDetails: TaskDetails, // TODO: move out of pool?
    val partnerUrl: String?,
    val lang: LanguageId,
) {

    /**
     * Evaluated in the constructor, and copy() runs the constructor again, so a copy made by
     * patchPoolId gets a fresh poolId from the patched lightweightTec.
     */
    val poolId: Long = lightweightTec.poolId
    val projectId: Long = lightweightTec.projectId
    /**
     * Null whenever taskDetails carries no grade; otherwise the grade's total is taken.
     */
    val grade: Double? = taskDetails.grade?.totalGrade

    /**
     * Wraps the private list in a read-only view, so callers cannot add or remove assignments
     * through the returned list.
     */
    fun getActiveAssignments(): List<ActiveAssignment> = Collections.unmodifiableList(activeAssignments)

    /**
     * Unlike poolId, this getter reads taskDetails on every access.
     */
    val averageReward: BigDecimal?
        get() = taskDetails.averageReward
    val isAvailable: Boolean
        get() = availability.isAvailable
    /**
     * True exactly when partnerUrl is non-null, so an empty string still marks a partner task.
     */
    val isPartnerTask: Boolean
        get() = isPartnerTaskByPartnerUrl(partnerUrl)

    /**
     * The issuing type is always resolved with ProxyCommonTaskDataResolver rather than a resolver
     * from the caller; only the map decision itself uses the argument, together with projectId.
     */
    fun isMapTask(commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver): Boolean =
        commonTaskDerivedDataResolver.isMapTask(issuingType(ProxyCommonTaskDataResolver), projectId)

    fun issuingType(commonTaskDataResolver: CommonTaskDataResolver): LightweightAssignmentIssuing.IssuingType =
        lightweightTec.issuingType(commonTaskDataResolver)

    fun patch(projectMetaInfo: ProjectMetaInfo): TaskSuitePool =
        copy(lightweightTec = lightweightTec.patch(projectMetaInfo)) // TODO: we should patch ALL tasks with same projectId, not just one

    /**
     * Returns a new instance whose lightweightTec has the new id; this instance is left unchanged.
     */
    fun patchPoolId(newPoolId: Long): TaskSuitePool =
        copy(lightweightTec = lightweightTec.patch(newPoolId))

    /**
     * Kotlin picks this overload over patch(ProjectMetaInfo) by the argument's type. Passing null
     * yields a copy whose quota is unknown.
     */
    fun patch(newProjectAssignmentsQuotaLeft: Int?): TaskSuitePool = // TODO: we should patch ALL tasks with same projectId, not just one
        copy(projectAssignmentsQuotaLeft = newProjectAssignmentsQuotaLeft)

    fun projectMetaInfo(commonTaskDataResolver: CommonTaskDataResolver): ProjectMetaInfo =
        lightweightTec.projectMetaInfo(commonTaskDataResolver)

    /**
     * This and the following data-policy getters each fetch personalDataPolicy anew, which in turn
     * reads lightweightTec, so they always reflect the current tec of this instance.
     */
    fun getDataPolicyLegalName(): String = personalDataPolicy.legalName

    fun getDataPolicyAdditionalTypeOfDataInfo(): String = personalDataPolicy.additionalTypeOfDataInfo

    fun getDataPolicyLegalAddress(): String = personalDataPolicy.legalAddress

    fun getDataPolicyContactEmail(): String = personalDataPolicy.contactEmail

    fun getDataPolicyEndOfProcessing(): Date? = personalDataPolicy.endOfProcessing

    fun getDataPolicyPurposeOfCollection(): PurposeOfCollection = personalDataPolicy.purposeOfCollection

    fun getDataPolicyTypeOfData(): List<TypeOfData> = personalDataPolicy.typeOfData

    fun getDataPolicyVersion(): Int = personalDataPolicy.policyVersion

    fun getDataPolicyUrl(): String = personalDataPolicy.policyUrl

    fun shouldAddTaskPinToMap(commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver): Boolean =
        commonTaskDerivedDataResolver.shouldAddTaskPinToMap(issuingType(ProxyCommonTaskDataResolver), projectId)

    /**
     * The stored trainingDetails is handed to the resolver with projectId, and the resolver's
     * result is returned; the stored value itself stays as parsed.
     */
    fun trainingDetails(commonTaskDataResolver: CommonTaskDataResolver): TrainingDetails =
        commonTaskDataResolver.trainingDetails(trainingDetails, projectId)

    val personalDataPolicy: PersonalDataPolicy
        get() = lightweightTec.personalDataPolicy

    /**
     * The FIELD_ constants are the JSON keys that fromJson reads; renaming one breaks parsing of
     * existing payloads.
     */
    companion object {
        private const val FIELD_LIGHTWEIGHT_TEC = "lightweightTec"
        private const val FIELD_AVAILABILITY = "availability"
        private const val FIELD_ACTIVE_ASSIGNMENTS = "activeAssignments"
        private const val FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT = "projectAssignmentsQuotaLeft"
        private const val FIELD_ACCEPTANCE_DETAILS = "acceptanceDetails"
        private const val FIELD_TRAINING_DETAILS = "trainingDetails"
        private const val FIELD_TASK_DETAILS = "taskDetails"
        private const val FIELD_PARTNER_URL = "partnerUrl"
        private const val FIELD_LANG = "lang"

        /**
         * Group-level values such as availability, quota, grade, rewards and lang come from
         * groupCommonDetails. Active assignments and partner URL come from the pool entry.
         * AcceptanceDetails mixes both: post-accept flag and rate from the group, acceptance
         * period from the pool.
         */
        private fun fromDetails(
            groupCommonDetails: GroupCommonDetails, specificDetails: PoolSpecificDetails
        ): TaskSuitePool = TaskSuitePool(
            lightweightTec = LightweightTec.fromDetails(groupCommonDetails, specificDetails),
            availability = groupCommonDetails.availability,
            activeAssignments = specificDetails.activeAssignments,
            projectAssignmentsQuotaLeft = groupCommonDetails.projectAssignmentsQuotaLeft,
            acceptanceDetails = AcceptanceDetails(
                isPostAccept = groupCommonDetails.isPostAccept,
                acceptanceRate = groupCommonDetails.acceptanceRate,
                averageAcceptancePeriodDays = specificDetails.acceptancePeriodDays
            ),
            trainingDetails = groupCommonDetails.trainingDetails,
            taskDetails = TaskDetails(
                grade = groupCommonDetails.grade,
                averageSubmitTimeSec = groupCommonDetails.averageSubmitTimeSec,
                averageAcceptanceTimeSec = groupCommonDetails.averageAcceptanceTimeSec,
                maximumReward = groupCommonDetails.maximumReward,
                averageReward = groupCommonDetails.averageReward,
                uhrsPriceMin = groupCommonDetails.uhrsPriceMin,
                uhrsPriceMax = groupCommonDetails.uhrsPriceMax
            ),
            partnerUrl = specificDetails.partnerUrl,
            lang = groupCommonDetails.lang
        )

        /**
         * Produces one TaskSuitePool per entry, in input order, all sharing the same group
         * details; an empty input list gives an empty result.
         */
        fun fromGroup(
            groupCommonDetails: GroupCommonDetails,
            poolSpecificDetails: List<PoolSpecificDetails>
        ): List<TaskSuitePool> {
            val tasks = mutableListOf<TaskSuitePool>()
            for (details in poolSpecificDetails) {
                tasks.add(
                    fromDetails(
                        groupCommonDetails,
                        details
                    )
                )
            }
            return tasks
        }

        /**
         * JSONUtils parses the text into a JSONObject first, so malformed text fails before any
         * field is read.
         */
        @JvmStatic
        @Throws(ParseException::class, JSONException::class)
        fun fromJson(json: String): TaskSuitePool =
            fromJson(JSONUtils.ObjectBuilder(json).build())

        @JvmStatic
        @Throws(ParseException::class, JSONException::class)
        fun fromJsonArray(jsonArray: String): List<TaskSuitePool> =
            fromJsonArray(JSONUtils.ArrayBuilder(jsonArray).build())

        /**
         * lightweightTec, availability, acceptanceDetails and trainingDetails use getJSONObject
         * and throw JSONException when absent. activeAssignments and taskDetails use the opt
         * variants, so a missing key hands null to their parsers. A missing lang falls back to
         * LanguageId.UNKNOWN.
         */
        @Throws(ParseException::class, JSONException::class)
        fun fromJson(json: JSONObject): TaskSuitePool = TaskSuitePool(
            lightweightTec = LightweightTec.fromJson(json.getJSONObject(FIELD_LIGHTWEIGHT_TEC)),
            availability = Availability.fromJson(json.getJSONObject(FIELD_AVAILABILITY)),
            activeAssignments = ActiveAssignment.fromJsonArray(
                json.optJSONArray(
                    FIELD_ACTIVE_ASSIGNMENTS
                )
            ),
            projectAssignmentsQuotaLeft = JsonFieldReader.readInt(json, FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT),
            acceptanceDetails = AcceptanceDetails.fromJson(json.getJSONObject(FIELD_ACCEPTANCE_DETAILS)),
            trainingDetails = TrainingDetails.fromJson(json.getJSONObject(FIELD_TRAINING_DETAILS)),
            taskDetails = TaskDetails.fromJson(json.optJSONObject(FIELD_TASK_DETAILS)),
            partnerUrl = JsonFieldReader.readString(json, FIELD_PARTNER_URL),
            lang = json.optLanguageId(FIELD_LANG, LanguageId.UNKNOWN)
        )

        @Throws(ParseException::class, JSONException::class)
        fun fromJsonArray(jsonArray: JSONArray): List<TaskSuitePool> {
            // Presized to the array length; elements are parsed in order, and the first exception
            // aborts the whole array, so no partial list is returned.
            val tasks = ArrayList<TaskSuitePool>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                tasks.add(fromJson(jsonArray.optJSONObject(i)))
            }
            return tasks
        }

        @JvmStatic
        fun isPartnerTaskByPartnerUrl(url: String?): Boolean = url != null

    }

}
