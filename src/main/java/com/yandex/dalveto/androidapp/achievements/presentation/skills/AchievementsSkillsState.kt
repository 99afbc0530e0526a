package com.yandex.dalveto.androidapp.achievements.presentation.skills

import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.AchievementsSkillsItem

/**
 * A snapshot the fragment renders in full each time: the loading flag and the list items.
 */
data class AchievementsSkillsState(
        val loading: Boolean,
        val listItems: List<AchievementsSkillsItem>
)
