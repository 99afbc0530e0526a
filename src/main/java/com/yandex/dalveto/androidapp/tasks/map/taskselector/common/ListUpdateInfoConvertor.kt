/*
 * Turns a ListUpdateInfo into the flat adapter list for the map task list, plus a flag telling
 * whether there is content. In default mode each key of groupedData yields a header, its task
 * items and, if groupedTail has an entry for that key, a loading item. An arrow item counting
 * tasks and loading items then fills the slot reserved at index 0. Search mode gives a search
 * header followed by one item per task whose title or description contains the filter, ignoring
 * case. The buildKey extensions derive an ItemKey from the group's first pool.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.group.GroupCommonDetails
import com.yandex.dalveto.androidapp.tasks.map.listadapter.ListUpdateInfo
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapTasksItem
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemDataViewModel
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapLoadingItemViewModel
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskArrowViewModel
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskHeaderData
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskItemViewModel
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskSearchItemViewModel
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.PinTaskSuitesItem

import java.util.Locale

import search.SearchHeaderItem

/**
 * The returned flag means different things per mode: in default mode it is whether groupedData has
 * any data, and in search mode whether any task matched the filter.
 */
fun toUiItems(info: ListUpdateInfo): Pair<List<AdapterItem>, Boolean> {
    return when(info.mode) {
        MapListModel.Mode.DEFAULT -> toUiListItems(info)
        MapListModel.Mode.SEARCH -> toUiSearchItems(info)
    }
}

private fun toUiListItems(info: ListUpdateInfo): Pair<List<AdapterItem>, Boolean> {
    val groups = info.groupedTail
    val groupedData = info.groupedData

    val items = mutableListOf<AdapterItem>()

    // Placeholder at index 0, replaced with the arrow item once the list is built
    items.add(DiffItemHolder)

    // loadingItemsAdded counts the keys that had a tail, while loadingAdded records only whether
    // the most recently processed group ended with a loading item.
    var loadingItemsAdded = 0
    var loadingAdded = false

    groupedData.getKeys().forEach { key ->
        val taskSuites = groupedData.getTasksForKey(key)
        val reward = groupedData.getRewardRangeForKey(key)

        val header = MapTaskHeaderData.from(
            taskSuites.map { it.pinData },
            info.footerTagsOrder,
            reward
        )

        items.add(header)

        // Only the last item of each group gets rounded corners; addMapLoadingItemViewModel takes
        // them away again when a loading item follows it.
        taskSuites.forEachIndexed { index, item ->
            items.add(MapTaskItemViewModel(
                taskSuitePoolsGroup = item.pinData.data.groupCommonData,
                taskSuiteData = item.pinData.taskSuite.toTaskSuiteData(),
                projectQuotaLeft = item.pinData.data.quotaLeft,
                blockInteraction = item.blockInteraction,
                labelTagsFeatureEnabled = info.labelTagsFeatureEnabled,
                footerTagsFeatureEnabled = info.footerTagsFeatureEnabled,
                footerTagsOrder = info.footerTagsOrder,
                useCornerRadius = index == taskSuites.lastIndex
            ))
        }

        if (groups[key] != null) {
            // This group has a tail, so a loading item follows it
            addMapLoadingItemViewModel(items)
            loadingItemsAdded++
            loadingAdded = true
        } else {
            loadingAdded = false
        }
    }

    // A trailing loading item is added when some tails in groupedTail matched no key, unless the
    // last group already ended with one. For example, with 3 tails and 2 matched keys, 2 != 3, so
    // one is appended if the last group had no tail.
    if (loadingItemsAdded != groups.size && loadingAdded == false) {
        addMapLoadingItemViewModel(items)
    }

    // Headers and the arrow itself are not counted. For example, groups of 3 and 2 tasks where
    // only the first has a tail give 3 + 2 + 1 = 6.
    items[0] = MapTaskArrowViewModel(
        arrowState = info.arrowState,
        tasksCount = items.count {
            it is MapTaskItemViewModel || it is MapLoadingItemViewModel
        }
    )

    return items to groupedData.isNotEmpty()
}

private fun toUiSearchItems(info: ListUpdateInfo): Pair<List<AdapterItem>, Boolean> {
    val newList = mutableListOf<AdapterItem>()
    newList.add(SearchHeaderItem)
    // Stays false when nothing matches, even though the list still holds the search header.
    var itemsAdded = false

    info.data.forEach {
        if (itemFitsFilter(it.pinData, info.filter)) {
            newList.add(
                MapTaskSearchItemViewModel(
                    pinData = it.pinData,
                    blockInteraction = it.blockInteraction,
                    labelTagsFeatureEnabled = info.labelTagsFeatureEnabled,
                    footerTagsFeatureEnabled = info.footerTagsFeatureEnabled,
                    footerTagsOrder = info.footerTagsOrder
                )
            )

            itemsAdded = true
        }
    }

    return newList to itemsAdded
}

fun MapTasksItem.buildKey(commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver): ItemKey =
    pinData.data.buildKey(commonTaskDerivedDataResolver)

fun PinTaskSuitesTailItem.buildKey(commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver): ItemKey =
    data.buildKey(commonTaskDerivedDataResolver)

private fun itemFitsFilter(item: PinTaskSuitesItem, filter: String): Boolean {
    val title = item.taskSuite.taskSuiteTitle.lowercase(Locale.getDefault())
    val description = item.taskSuite.taskSuiteDescription.lowercase(Locale.getDefault())
    // An empty filter matches every task, because every string contains the empty string.
    val filter = filter.lowercase(Locale.getDefault())

    return title.contains(filter) || description.contains(filter)
}

// Drops the corner radius of the last item when it is a map task item,
// since another item is about to follow it
private fun removeLastMapTaskItemViewModelCorenerRadius(items: MutableList<AdapterItem>) {
    // An empty list has no last item to adjust.
    if (items.isEmpty()) {
        return
    }

    val lastItemIndex = items.lastIndex
    val item = items[lastItemIndex]

    if (item is MapTaskItemViewModel) {
        if (item.useCornerRadius) {
            // The item is replaced with a copy, not changed in place, so only that slot gets the
            // new value.
            items[lastItemIndex] = item.copy(useCornerRadius = false)
        }
    }
}

private fun addMapLoadingItemViewModel(items: MutableList<AdapterItem>) {
    removeLastMapTaskItemViewModelCorenerRadius(items)
    items.add(MapLoadingItemViewModel)
}

private fun PinTaskSuiteItemDataViewModel.buildKey(
    commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver
): ItemKey {
    // The key is built from the group's first pool alone; other pools in the group do not affect
    // it.
    val lightweightTec = groupCommonData.requireFirstPool.actualPool.lightweightTec

    return ItemKey.create(
        GroupCommonDetails.fromPool(groupCommonData.requireFirstPool.actualPool),
        dynamicPricingData,
        lightweightTec.assignmentConfig.reward,
        lightweightTec.poolType(commonTaskDerivedDataResolver)
    )
}
