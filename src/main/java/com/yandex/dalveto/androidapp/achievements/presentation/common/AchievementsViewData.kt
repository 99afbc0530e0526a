/*
 * Bundles what the achievements screens render: overview list rows and extended detail entries,
 * each list empty unless given.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.common

import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementExtendedItem
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.OverviewItem

data class AchievementsViewData(
    val listItems: List<OverviewItem> = emptyList(),
    val extendedItems: List<AchievementExtendedItem> = emptyList()
)
