/*
 * One-off commands sent to the overview fragment's handle: open the awards or details sheet, or
 * report an error.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview

sealed interface AchievementsOverviewEvent {
    object ShowAwards : AchievementsOverviewEvent
    class ShowDetails(val achievementId: String) : AchievementsOverviewEvent
    class HandleError(val error: Throwable) : AchievementsOverviewEvent
}
