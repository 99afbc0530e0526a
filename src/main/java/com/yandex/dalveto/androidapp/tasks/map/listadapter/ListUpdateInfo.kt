/*
 * Bundles what one list refresh needs: the flat and grouped map task items, the flat and grouped
 * tail items, the list mode, the filter text, the arrow state and the tag feature settings.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter

import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskArrowViewModel
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.ItemKey

class ListUpdateInfo(
    val data: List<MapTasksItem>,
    val groupedData: GroupedMapTaskItemData,
    val tail: List<PinTaskSuitesTailItem>,
    val groupedTail: Map<ItemKey, List<PinTaskSuitesTailItem>>,
    val mode: MapListModel.Mode,
    val filter: String,
    val arrowState: MapTaskArrowViewModel.ArrowState,
    val labelTagsFeatureEnabled: Boolean,
    val footerTagsFeatureEnabled: Boolean,
    val footerTagsOrder: List<String>
)
