/*
 * Actions of the awards screen in two sealed groups. Side effects carry updated items, ids to mark
 * read, a page to switch to, or close. UI events report cancel, next click and page selection.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.awards

import com.yandex.dalveto.androidapp.achievements.presentation.common.AwardViewModel

sealed interface AchievementAwardsAction {

    sealed interface SideEffect : AchievementAwardsAction {
        class AwardsUpdated(val listItems: List<AwardViewModel>) : SideEffect
        class MarkAsRead(val ids: List<String>) : SideEffect
        class SwitchPage(val position: Int) : SideEffect
        object Close : SideEffect
    }

    sealed interface UiEvent : AchievementAwardsAction {
        object Cancelled : UiEvent
        object NextClicked : UiEvent
        class PageSelected(val position: Int) : UiEvent
    }
}
