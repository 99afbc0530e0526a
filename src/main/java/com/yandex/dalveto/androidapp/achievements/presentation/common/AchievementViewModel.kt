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

    override fun areItemsTheSame(other: AdapterItem): Boolean =
        other is AchievementViewModel && id == other.id
}
