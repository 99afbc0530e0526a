package com.yandex.dalveto.androidapp.achievements.domain.interactors

import io.reactivex.Observable

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement

import zb.b_2
import io.reactivex.Completable

interface AchievementsInteractor {
    fun getUnreadCount(): Observable
    fun getAchievements(policy: b_2): Observable
    fun getAchievementsByCategories(policy: b_2): Observable
    fun getUnreadAchievements(policy: b_2): Observable

    fun markAsRead(awardIds: List<String>): Completable
    fun getPendingReadEventsCount(): Observable
    fun sendReadMarks(): Completable

    /**
     * The schedule methods return nothing, unlike markAsRead and sendReadMarks, so callers cannot
     * observe completion.
     */
    fun scheduleUnreadAchievementsSync(isGetAwardedAchievements: Boolean)
    fun scheduleSendingReadMarks()

    fun resolveAchievementIconUrls(achievements: List<Achievement>): Map<String, String>
}
