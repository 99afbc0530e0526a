/*
 * Holds a group of task suite pools that share one set of common details, built from JSON, from a
 * single pool or from a pool list. Plain properties read from the common details, while aggregates
 * over the pools come from a ValuesCalculations built once per instance. Resolver-taking methods
 * pass the stored value and the project id to the given resolver. patch and copy produce new
 * groups. Equality and hashing look only at the common details and the calculated values.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group

import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolver
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PersonalDataPolicy
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TrainingDetails
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo
import com.yandex.dalveto.androidapp.utils.JSONUtils

import decimal.DecimalConverter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ve.MapSupplier

data class TaskSuitePoolsGroup(
    private val groupCommonDetails: GroupCommonDetails,
    val pools: List<TaskSuitePool>
) {

    /**
     * Computed once when the instance is built, not on each read; copy and patch build new
     * instances, so they recompute it from the pools.
     */
    private val valuesCalculation: ValuesCalculations = ValuesCalculations.from(pools)

    //almost unique identifier for group
    val almostUniqueIdentifier: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Sorting makes the id independent of pool order, so pools 7 and 3 in project 42 give
        // "[[3,7],42]" either way. PUBLICATION mode lets racing threads each compute it, but only
        // one result is kept.
        listOf(poolIds.sorted().toIdString(), projectId).toIdString()
    }

    fun isSpecialMapTrainingTask(commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver): Boolean =
        commonTaskDerivedDataResolver.isSpecialMapTrainingTask(projectId)
    fun isMapTask(commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver): Boolean =
        commonTaskDerivedDataResolver.isMapTask(groupCommonDetails.assignmentIssuingType, projectId)

    val description get() = groupCommonDetails.description
    val grade get() = groupCommonDetails.grade?.totalGrade
    val refUuid get() = groupCommonDetails.refUuid
    val isPostAccept get() = groupCommonDetails.isPostAccept
    val title get() = groupCommonDetails.title
    /**
     * Null for a group with no pools, whereas requireFirstPool throws NoSuchElementException in
     * that case.
     */
    val firstPool get() = pools.firstOrNull()
    val requireFirstPool get() = pools.first()
    val availability: Availability get() = groupCommonDetails.availability
    val maximumReward get() = groupCommonDetails.maximumReward
    val averageReward get() = groupCommonDetails.averageReward
    val isMayContainAdultContent get() = groupCommonDetails.isMayContainAdultContent
    fun hasActiveAssignments(): Boolean = valuesCalculation.hasActiveAssignments
    val projectId: Long get() = groupCommonDetails.projectId
    val projectAssignmentsQuotaLeft get() = groupCommonDetails.projectAssignmentsQuotaLeft
    val requesterInfo: LightweightRequesterInfo get() = groupCommonDetails.requesterInfo
    val requesterName: LocalizedString get() = requesterInfo.name
    val rewardRange: Range<BigDecimal>? get() = valuesCalculation.rewardRange
    /**
     * Min falls back to max, then to zero, and max falls back to the start; the ends are swapped
     * if reversed. For example, min null and max 5 give 5..5, min 8 and max 3 give 3..8, and
     * neither gives 0..0.
     */
    val bonusReward: Range<BigDecimal> get() = run {
        val start = groupCommonDetails.uhrsPriceMin ?: groupCommonDetails.uhrsPriceMax ?: DecimalConverter.ZERO
        val end = groupCommonDetails.uhrsPriceMax ?: start
        if (end >= start) Range(start, end) else Range(end, start)
    }

    /**
     * When this is false, bonusReward is always the zero-to-zero range.
     */
    val isUHRS: Boolean get() = groupCommonDetails.uhrsPriceMax != null || groupCommonDetails.uhrsPriceMin != null
    val acceptanceRate get() = groupCommonDetails.acceptanceRate
    val averageAcceptanceTimeSec: Long? get() = groupCommonDetails.averageAcceptanceTimeSec
    val averageAcceptancePeriodDaysRange: Range<Double>? get() = valuesCalculation.averageAcceptancePeriodDaysRange
    val newestPoolStartedAt: Long? get() = valuesCalculation.newestPoolStartedAt
    val lang: LanguageId get() = groupCommonDetails.lang
    val groupUuid get() = groupCommonDetails.groupUuid
    fun hasInstructions(): Boolean = groupCommonDetails.hasInstructions
    val maxDurationSecondsRange: Range<Long>? get() = valuesCalculation.maxDurationSecondsRange
    val poolIds: Collection<Long> get() = valuesCalculation.poolIds
    val isPartnerTask: Boolean get() = pools.any { it.isPartnerTask }
    /**
     * Only the first pool is consulted; the result is null if there are no pools or any link in
     * the chain is null.
     */
    val mapSupplier: MapSupplier? get() = firstPool?.lightweightTec?.assignmentConfig?.issuing?.mapProvider

    fun issuingType(commonTaskDataResolver: CommonTaskDataResolver): LightweightAssignmentIssuing.IssuingType {
        return commonTaskDataResolver.issuingType(groupCommonDetails.assignmentIssuingType, projectId)
    }

    fun projectMetaInfo(commonTaskDataResolver: CommonTaskDataResolver): ProjectMetaInfo {
        return commonTaskDataResolver.projectMetaInfo(groupCommonDetails.projectMetaInfo, projectId)
    }

    fun patch(projectMetaInfo: ProjectMetaInfo) = this.copy(groupCommonDetails = this.groupCommonDetails.patch(projectMetaInfo))
    /**
     * Returns the pool type only when every pool resolves to the same value, otherwise null. A
     * single pool yields its own type; an empty group yields null because firstPool is null and
     * the loop does not run.
     */
    fun poolType(resolver: CommonTaskDerivedDataResolver): String? {
        val poolType = firstPool.getPoolTypeFrom(resolver)
        for (i in 1 until pools.size) {
            if (poolType != pools[i].getPoolTypeFrom(resolver)) {
                return null
            }
        }
        return poolType
    }

    /**
     * The nullable receiver lets poolType call this on firstPool without a separate empty check.
     */
    private fun TaskSuitePool?.getPoolTypeFrom(resolver: CommonTaskDerivedDataResolver): String? = this?.lightweightTec?.poolType(resolver)
    fun isAvailable(): Boolean {
        return availability.isAvailable
    }

    fun trainingDetails(commonTaskDataResolver: CommonTaskDataResolver): TrainingDetails {
        return commonTaskDataResolver.trainingDetails(groupCommonDetails.trainingDetails, projectId)
    }

    fun getPersonalDataPolicy(): PersonalDataPolicy {
        return groupCommonDetails.personalDataPolicy
    }

    companion object {
        private const val FIELD_POOLS = "pools"
        /**
         * 3600 seconds, as a BigDecimal for the hourly reward division.
         */
        private val SECONDS_IN_HOUR = BigDecimal(TimeUnit.HOURS.toSeconds(1L))

        /**
         * The reward of one task suite over an hour of its average submit time, to the cent; zero
         * while the average submit time is unknown.
         */
        @JvmStatic
        fun calculateEstimatedHourlyReward(reward: BigDecimal, averageSubmitTimeSec: Long?): BigDecimal =
            if (averageSubmitTimeSec == null || averageSubmitTimeSec <= 0) BigDecimal.ZERO
            else reward.multiply(SECONDS_IN_HOUR).divide(BigDecimal(averageSubmitTimeSec), 2, RoundingMode.HALF_UP)

        /**
         * Concatenates the pools of all groups in group order, keeping duplicates.
         */
        @JvmStatic
        fun flattenPools(groups: List<TaskSuitePoolsGroup>): List<TaskSuitePool> {
            val pools = mutableListOf<TaskSuitePool>()
            for (group in groups) {
                pools.addAll(group.pools)
            }
            return pools
        }

        @JvmStatic
        fun fromPool(pool: TaskSuitePool): TaskSuitePoolsGroup {
            val groupCommonDetails = GroupCommonDetails.fromPool(pool)
            return TaskSuitePoolsGroup(groupCommonDetails = groupCommonDetails, pools = listOf(pool))
        }

        @JvmStatic
        fun fromPools(pools: List<TaskSuitePool>): TaskSuitePoolsGroup {
            val groupCommonDetails = GroupCommonDetails.fromPools(pools)
            return TaskSuitePoolsGroup(groupCommonDetails = groupCommonDetails, pools = pools)
        }

        /**
         * The group object supplies the shared details, and each entry of its "pools" array
         * supplies per-pool details; TaskSuitePool.fromGroup combines the two into the pool list.
         */
        @Throws(ParseException::class, JSONException::class)
        fun fromJson(json: JSONObject): TaskSuitePoolsGroup {
            val groupCommonDetails = GroupCommonDetails.fromJson(json)
            val poolSpecificDetailsList = PoolSpecificDetails.fromJsonArray(json.optJSONArray(FIELD_POOLS))
            val pools: List<TaskSuitePool> = TaskSuitePool.fromGroup(groupCommonDetails, poolSpecificDetailsList)
            return TaskSuitePoolsGroup(groupCommonDetails, pools)
        }

        /**
         * Parses the text with the JSONUtils builder first, then reads it as a group object.
         */
        @Throws(ParseException::class, JSONException::class)
        fun fromJson(json: String): TaskSuitePoolsGroup = fromJson(json = JSONUtils.ObjectBuilder(json).build())

        @JvmStatic
        @Throws(ParseException::class, JSONException::class)
        fun fromJsonArray(jsonArray: String): List<TaskSuitePoolsGroup> =
            fromJsonArray(jsonArray = JSONUtils.ArrayBuilder(jsonArray).build())

        /**
         * Each element is parsed in array order, and the first parse exception aborts the whole
         * list.
         */
        @Throws(ParseException::class, JSONException::class)
        fun fromJsonArray(jsonArray: JSONArray): List<TaskSuitePoolsGroup> {
            val groups: MutableList<TaskSuitePoolsGroup> = ArrayList(jsonArray.length())

            for (i in 0 until jsonArray.length()) {
                val o: JSONObject = jsonArray.optJSONObject(i)
                val group = fromJson(o)
                groups.add(group)
            }

            return groups
        }


    }

    /**
     * Hashes the same two parts that equals compares, so equal groups hash alike; pools count only
     * through their calculated values.
     */
    override fun hashCode(): Int {
        return Objects.hash(groupCommonDetails, valuesCalculation)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TaskSuitePoolsGroup

        if (groupCommonDetails != other.groupCommonDetails) return false
        if (valuesCalculation != other.valuesCalculation) return false

        return true
    }

}
