/*
 * Fields an overview row shows for one achievement; iconUrl may be null.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items

data class AchievementOverviewData(
    val id: String,
    val iconUrl: String?,
    val name: String
)
