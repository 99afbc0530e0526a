/*
 * Interface for achievement use cases. It provides streams of all, category-grouped or unread
 * achievements, each under a CachePolicy. It marks awards read and sends pending read marks. It
 * schedules unread sync and read-mark sending, and maps achievements to icon URLs.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors

import io.reactivex.Observable

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category

import io.reactivex.Completable

interface AchievementsInteractor {
    fun getUnreadCount(): Observable<Int>
    fun getAchievements(policy: CachePolicy): Observable<List<Achievement>>
    fun getAchievementsByCategories(policy: CachePolicy): Observable<Map<Category, List<Achievement>>>
    fun getUnreadAchievements(policy: CachePolicy): Observable<List<Achievement>>

    fun markAsRead(awardIds: List<String>): Completable
    fun getPendingReadEventsCount(): Observable<Int>
    fun sendReadMarks(): Completable

    fun scheduleUnreadAchievementsSync(isGetAwardedAchievements: Boolean)
    fun scheduleSendingReadMarks()

    fun resolveAchievementIconUrls(achievements: List<Achievement>): Map<String, String>
}
