/*
 * Lists the inputs of the overview screen's MVI loop. UiEvent values come from gestures in the
 * fragment. SideEffect values describe loading steps and their outcomes, such as a failure
 * carrying its throwable or a fresh list of adapter items.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementViewModel

sealed interface AchievementsOverviewAction {
    sealed interface UiEvent : AchievementsOverviewAction {
        object RefreshSwiped : UiEvent
        object ChooseTasksClicked : UiEvent
        class AchievementClicked(
            val achievement: AchievementViewModel,
        ) : UiEvent {
            val achievementId get() = achievement.id
        }
    }

    sealed interface SideEffect : AchievementsOverviewAction {
        object LoadAchievements : SideEffect
        object LoadAchievementsFinishedWithSuccess : SideEffect
        class LoadAchievementsFinishedWithError(
            val throwable: Throwable,
        ) : SideEffect

        object LoadAwards : SideEffect
        class AchievementsUpdated(val listItems: List<AdapterItem>) : SideEffect
    }
}
