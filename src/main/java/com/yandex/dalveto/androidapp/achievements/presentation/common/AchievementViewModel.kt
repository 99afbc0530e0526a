package com.yandex.dalveto.androidapp.achievements.presentation.common

import com.yandex.crowd.core.adapterdelegates.AdapterItem

/**
 * An achievement as its lists and details show it; isAchieved when the worker has any of its
 * awards.
 */
data class AchievementViewModel(
    val id: String,
    val name: String,
    val description: String,
    val icon: String?,
    val isAchieved: Boolean
) : AdapterItem {

    /**
     * An achievement in the skills screen's preview, where only its icon and name show.
     */
    constructor(achievementId: String, iconUrl: String, awardingName: String) :
        this(id = achievementId, name = awardingName, description = "", icon = iconUrl, isAchieved = false)

    val isAwarded: Boolean
        get() = isAchieved

    val iconUrl: String?
        get() = icon

    override fun areItemsTheSame(other: AdapterItem): Boolean =
        other is AchievementViewModel && id == other.id
}
