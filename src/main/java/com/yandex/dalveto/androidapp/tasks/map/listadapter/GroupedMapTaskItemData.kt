/*
 * Read-only view over items grouped by key, with each group paired with the reward range that
 * groupByKey computes for it.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter

import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.ItemKey
import java.math.BigDecimal

data class GroupedMapTaskItemData(
    private val groupedData: Map<ItemKey, Pair<List<MapTasksItem>, Range<BigDecimal>>>
) {
    fun isNotEmpty(): Boolean = groupedData.isNotEmpty()
    fun getKeys(): Iterable<ItemKey> = groupedData.keys
    /**
     * getValue throws NoSuchElementException for a key not in the map, so pass keys from getKeys.
     */
    fun getRewardRangeForKey(key: ItemKey): Range<BigDecimal> {
        return groupedData.getValue(key).second
    }
    fun getTasksForKey(key: ItemKey): List<MapTasksItem> {
        return groupedData.getValue(key).first
    }
}
