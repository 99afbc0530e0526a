/*
 * Holds the summary of one group of map pins as a single immutable header item for a RecyclerView.
 * The factory builds it from a non-empty list of pin task-suite items: project-wide fields come
 * from the first item, while pool ids and dynamic pricing are gathered from every item in list
 * order. The data class supplies content equality, and row identity is decided by pool coverage.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.OptionalTag
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.utils.Optional
import java.math.BigDecimal

internal data class MapTaskHeaderData(
        val projectId: Long,
        val poolIds: List<Long>,
        val title: String,
        val rewardRange: Range<BigDecimal>?,
        val maximumReward: BigDecimal?,
        val averageReward: BigDecimal?,
        val hasInstructions: Boolean,
        val dynamicPricingData: List<Optional<SkillDynamicPricingData>>,
        val grade: Double?,
        val poolType: PoolType?,
        val projectTags: ProjectTags,
        val optionalTags: List<OptionalTag>,
        val isRtl: Boolean
) : AdapterItem {

    // The same header when this one covers every pool of the other one
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        // Any other item type never counts as the same, so the adapter treats it as a different
        // row.
        if (other !is MapTaskHeaderData) {
            return false
        }
        // Containment is one-way: pools [1, 2, 3] match other pools [2, 3], but not the reverse,
        // and an other item with no pools always matches.
        return poolIds.toSet().containsAll(other.poolIds)
    }

    companion object {

        /**
         * Requires a non-empty itemData because index 0 is read, and the reward range is passed in
         * rather than computed here.
         */
        fun from(
                itemData: List<PinTaskSuitesItem>,
                tagsOrder: List<String>,
                rewardRange: Range<BigDecimal>?
        ): MapTaskHeaderData {
            val taskSuite: BalloonTaskSuite = itemData[0].taskSuite
            val poolsGroupCommonData: GroupCommonDataViewModel = itemData[0].data.groupCommonData
            val projectTags: ProjectTags = poolsGroupCommonData.projectTags
            val projectId: Long = poolsGroupCommonData.projectId

            return MapTaskHeaderData(
                    projectId = projectId,
                    poolIds = itemData.map { it.data.groupCommonData.requireFirstPool.poolId },
                    title = taskSuite.projectTitle,
                    rewardRange = rewardRange,
                    maximumReward = itemData[0].maximumReward,
                    averageReward = itemData[0].averageReward,
                    hasInstructions = poolsGroupCommonData.hasInstructions,
                    dynamicPricingData = itemData.map { Optional.ofNullable(it.data.dynamicPricingData) },
                    grade = poolsGroupCommonData.grade,
                    poolType = taskSuite.poolType,
                    projectTags = projectTags,
                    optionalTags = projectTags.getOptionalTags(tagsOrder),
                    isRtl = poolsGroupCommonData.isRtl
            )
        }
    }
}
