/*
 * Screen state for achievements: a loading flag, the current view data, and a requested item id
 * defaulting to null.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview

import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsViewData

data class AchievementsStoreState(
    val loadingItems: Boolean = false,
    val items: AchievementsViewData = AchievementsViewData(),
    val requestedItemId: String? = null
)
