/*
 * Screen state for the overview, which starts loading with no list items.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview

import com.yandex.crowd.core.adapterdelegates.ListItem

data class AchievementsOverviewState(
    val showLoading: Boolean = true,
    val listItems: List<ListItem> = emptyList(),
)
