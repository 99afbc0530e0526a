/*
 * Passes the interactor's unread count stream through unchanged, for badge updates.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors

import io.reactivex.Observable

class AchievementsBadgeCountUpdatesUseCase(
    private val achievementsInteractor: AchievementsInteractor
) {
    fun unreadCountUpdates(): Observable<Int> =
        achievementsInteractor.getUnreadCount()
}
