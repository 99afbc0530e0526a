/*
 * Holds one immutable snapshot of the skills screen: the loading and award-ignore flags, awards,
 * achievements, rating, sorted skills, viewed award ids and locale.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder
import java.util.Locale

/**
 * Being a data class, each change is a copy() with new values, and equality compares every field.
 */
data class AchievementsSkillsStoreState(
    val areLoadingListItems: Boolean,
    val areAwardsIgnored: Boolean,
    val awards: List<AwardItem>,
    val achievements: List<Achievement>,
    val rating: Double,
    val skills: List<Skill>,
    val sortOrder: SkillsSortOrder,
    val viewedAwardIds: Set<String>,
    val locale: Locale
)
