package com.yandex.dalveto.androidapp.achievements.domain.interactors

import ah.t_2

class AchievementsBadgeCountUpdatesUseCase(
    private val achievementsInteractor: AchievementsInteractor
) {
    /**
     * Delegates straight to the interactor, with no filtering or mapping of its own.
     */
    fun unreadCountUpdates(): t_2 =
        achievementsInteractor.getUnreadCount()
}
