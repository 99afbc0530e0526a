/*
 * Summarizes a group of task suite pools into comparable values: the latest pool start time,
 * min–max ranges for reward, average acceptance period and maximum duration, the pool ids, and
 * whether any pool has active assignments. Instances come only from from(), and the init block
 * computes every field once from the given pools, so later changes to those pools are not
 * reflected. equals and hashCode compare pool ids as sets, so two groups with the same pools in a
 * different order are equal.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group

import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.utils.CalculationUtils
import com.yandex.dalveto.androidapp.utils.CollectionUtils
import java.math.BigDecimal
import java.util.Objects

class ValuesCalculations private constructor(pools: Iterable<TaskSuitePool>) {

    val newestPoolStartedAt: Long?
    val rewardRange: Range<BigDecimal>?
    val averageAcceptancePeriodDaysRange: Range<Double>?
    val maxDurationSecondsRange: Range<Long>?
    val poolIds: Collection<Long>
    val hasActiveAssignments: Boolean

    init {
        newestPoolStartedAt = calcNewestPoolStartedAt(pools)
        rewardRange = calcRange(pools) { it.lightweightTec.assignmentConfig.reward }
        averageAcceptancePeriodDaysRange = calcRange(pools) { it.acceptanceDetails.averageAcceptancePeriodDays }
        maxDurationSecondsRange = calcMaxDurationRange(pools)
        poolIds = calcPoolIds(pools)
        hasActiveAssignments = checkActiveAssignments(pools)
    }

    /**
     * Skips pools whose first component has no start time, and an empty or all-null input yields
     * null. The first value is compared with 0, so the result is never below 0; for [5, 3] the
     * fold gives max(0, 5) = 5, then max(5, 3) = 5.
     */
    private fun calcNewestPoolStartedAt(pools: Iterable<TaskSuitePool>): Long? {
        return pools
                .mapNotNull { it.component1().poolStartedAt }
                .fold(null, { acc: Long?, current: Long -> maxOf(acc ?: 0L, current) })
    }

    private fun calcPoolIds(pools: Iterable<TaskSuitePool>): Collection<Long> {
        return pools
                .map { it.poolId }
                .toList()
    }

    /**
     * Returns null when CalculationUtils finds no min or max for the selector over the pools, and
     * returns a single-value Range when min and max match. compareTo is used instead of equals so
     * that BigDecimal rewards such as 1.0 and 1.00, which differ only in scale, still collapse to
     * one value.
     */
    private fun <T : Comparable<T>> calcRange(pools: Iterable<TaskSuitePool>,
                                              selector: (TaskSuitePool) -> T?): Range<T>? {
        val min: T? = CalculationUtils.calcMin(pools, selector)
        val max: T? = CalculationUtils.calcMax(pools, selector)
        if (min == null || max == null) {
            return null
        }

        if (min.compareTo(max) == 0) {
            return Range(min)
        } else {
            return Range(min, max)
        }
    }

    /**
     * False for an empty pool collection; true once any pool has a non-empty active assignments
     * list.
     */
    private fun checkActiveAssignments(pools: Iterable<TaskSuitePool>): Boolean {
        return pools
                .map { !it.getActiveAssignments().isEmpty() }
                .any { it }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ValuesCalculations
        if (newestPoolStartedAt != other.newestPoolStartedAt) return false
        if (rewardRange != other.rewardRange) return false
        if (averageAcceptancePeriodDaysRange != other.averageAcceptancePeriodDaysRange) return false
        if (maxDurationSecondsRange != other.maxDurationSecondsRange) return false
        if (!CollectionUtils.equalsAsSets(poolIds, other.poolIds)) return false
        if (hasActiveAssignments != other.hasActiveAssignments) return false
        return true
    }

    /**
     * Pool ids are hashed as a set to stay consistent with the set comparison in equals.
     */
    override fun hashCode() =
            Objects.hash(newestPoolStartedAt, rewardRange, averageAcceptancePeriodDaysRange,
                    maxDurationSecondsRange, poolIds.toSet(), hasActiveAssignments)

    companion object {
        private fun calcMaxDurationRange(pools: Iterable<TaskSuitePool>): Range<Long>? {
            val min = CalculationUtils.calcMin(pools, { it.lightweightTec.assignmentConfig.maxDurationSeconds })
            val max = CalculationUtils.calcMax(pools, { it.lightweightTec.assignmentConfig.maxDurationSeconds })
            if (min == null || max == null) {
                return null
            }

            if (min == max) {
                return Range(min)
            } else {
                return Range(min, max)
            }
        }

        fun from(pools: Iterable<TaskSuitePool>): ValuesCalculations {
            return ValuesCalculations(pools)
        }
    }
}
