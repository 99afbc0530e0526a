/*
 * Holds the achievement pages shown in details and the selected page position, which defaults to
 * -1; the page count is simply the list size.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.details

import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementViewModel

data class AchievementDetailsState(
    val listItems: List<AchievementViewModel> = listOf(),
    val position: Int = -1,
) {
    val pagesCount: Int get() = listItems.size
}
