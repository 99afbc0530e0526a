/*
 * Singleton marker item for which the empty-state delegate draws its row.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list

import com.yandex.crowd.core.adapterdelegates.ListItem

object NoAchievementsViewModel : ListItem
