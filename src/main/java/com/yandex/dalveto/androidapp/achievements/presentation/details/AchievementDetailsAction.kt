/*
 * Actions for the achievement details screen. PageSelected comes from swipes in the view and from
 * the presenter choosing the first page. AchievementsUpdated carries the flattened achievement
 * list.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.details

import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementViewModel

sealed interface AchievementDetailsAction {

    sealed interface UiEvent : AchievementDetailsAction {

        class PageSelected(
            val position: Int
        ) : UiEvent

    }

    sealed interface SideEffect : AchievementDetailsAction {

        class AchievementsUpdated(
            val listItems: List<AchievementViewModel>
        ) : SideEffect

    }

}
