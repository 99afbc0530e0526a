/*
 * Pairs an achievement's overview data with its description text and whether it has been awarded.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.details

import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.AchievementOverviewData

data class AchievementExtendedItem(
    val overviewData: AchievementOverviewData,
    val description: String,
    val isAwarded: Boolean
)
