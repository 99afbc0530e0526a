/*
 * One-off event handled by the awards view: a request to close.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.awards

sealed interface AchievementAwardsEvent {
    object Close : AchievementAwardsEvent
}
