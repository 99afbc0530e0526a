/*
 * One-off events the skills screen handles once each: an error to report, rating info to show, or
 * a sort dialog preselected to the current order.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder

sealed class AchievementsSkillsEvent {
    data class ShowError(val error: Throwable) : AchievementsSkillsEvent()
    object ShowRatingInfo : AchievementsSkillsEvent()
    class ShowSkillsSortDialogEvent(val current: SkillsSortOrder) : AchievementsSkillsEvent()
}
