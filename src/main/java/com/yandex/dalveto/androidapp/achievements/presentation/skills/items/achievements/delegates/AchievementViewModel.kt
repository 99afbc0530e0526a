/*
 * Describes one achievement row with an optional icon URL; list diffing matches rows by id alone.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items.achievements.delegates

import com.yandex.crowd.core.adapterdelegates.DiffItem

data class AchievementViewModel(
    val id: String,
    val iconUrl: String?,
    val name: String
) : DiffItem {
    /**
     * Only the id is checked here, so a changed name or iconUrl still counts as the same item.
     */
    override fun areItemsTheSame(other: DiffItem): Boolean {
        return other is AchievementViewModel && other.id == id
    }
}
