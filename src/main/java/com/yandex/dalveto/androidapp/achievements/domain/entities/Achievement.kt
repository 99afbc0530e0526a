/*
 * Immutable domain record of one achievement: its category, localized icon and texts, an optional
 * default icon id, its type, creation date and awards list.
 */
package com.yandex.dalveto.androidapp.achievements.domain.entities

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import java.util.Date

data class Achievement(
    val id: String,
    val categoryId: String,
    val defaultIconId: String?,
    val iconId: LocalizedString,
    val name: LocalizedString,
    val awardingName: LocalizedString,
    val description: LocalizedString,
    val type: AchievementType,
    val createdDate: Date,
    val awards: List<Award>,
)
