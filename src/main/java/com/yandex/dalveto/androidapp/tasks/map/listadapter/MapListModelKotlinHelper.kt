/*
 * Groups map task items and tail items by the key from buildKey, so both lists share one keying.
 * Each item group also gets a reward range computed from its pools.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter

import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.ItemKey
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.buildKey
import java.math.BigDecimal

internal fun groupByKey(
    items: List<MapTasksItem>,
    rewardUtils: RewardUtils,
    commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver
): GroupedMapTaskItemData {
    // groupBy keeps first-seen key order and item order, so items A(k1), B(k2), C(k1) give k1 to
    // [A, C], then k2 to [B].
    val groupedPairs = items.groupBy { it.buildKey(commonTaskDerivedDataResolver) }
    fun mapTasks(data: List<MapTasksItem>): Pair<List<MapTasksItem>, Range<BigDecimal>> {
        // The range covers the actual pool behind each item's first pool.
        val range = data.map { it.pinData.data.groupCommonData.requireFirstPool.actualPool }
            .let { TaskSuitePoolsGroup.fromPools(it) }
            .let { rewardUtils.getVisibleRewardRangeForUser(null, it) }

        // The !! throws NullPointerException if getVisibleRewardRangeForUser returns null for a
        // group.
        return data to range!!
    }

    return GroupedMapTaskItemData(groupedPairs.mapValues { (_, value) -> mapTasks(value) })
}

internal fun groupTailByKey(
    items: List<PinTaskSuitesTailItem>,
    commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver
): Map<ItemKey, List<PinTaskSuitesTailItem>> =
    items.groupBy { it.buildKey(commonTaskDerivedDataResolver) }
