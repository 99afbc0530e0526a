package com.yandex.dalveto.androidapp.achievements.domain.interactors

import ah.t_2

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement

import zb.b_2

interface AchievementsInteractor {
    fun getUnreadCount(): t_2
    fun getAchievements(policy: b_2): t_2
    fun getAchievementsByCategories(policy: b_2): t_2
    fun getUnreadAchievements(policy: b_2): t_2

    fun markAsRead(awardIds: List<String>): ah.b_2
    fun getPendingReadEventsCount(): t_2
    fun sendReadMarks(): ah.b_2

    /**
     * The schedule methods return nothing, unlike markAsRead and sendReadMarks, so callers cannot
     * observe completion.
     */
    fun scheduleUnreadAchievementsSync(isGetAwardedAchievements: Boolean)
    fun scheduleSendingReadMarks()

    fun resolveAchievementIconUrls(achievements: List<Achievement>): Map<String, String>
}
