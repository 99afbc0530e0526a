package com.yandex.dalveto.androidapp.achievements.presentation.awards

import com.yandex.dalveto.androidapp.achievements.presentation.common.AwardViewModel

/**
 * The awards being handed, the page shown (-1 until the first awards arrive) and the ids of the
 * awards whose page was viewed.
 */
data class AchievementAwardsState(
    val listItems: List<AwardViewModel> = listOf(),
    val position: Int = -1,
    val viewedAwards: Set<String> = setOf(),
) {
    val pagesCount: Int get() = listItems.size

    val isLastPage: Boolean get() = position == listItems.size - 1
}
