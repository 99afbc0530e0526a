/*
 * Interface for the achievements network calls: a fetch of achievements grouped by category,
 * filtered by two flags, and a call that reports award ids as read.
 */
package com.yandex.dalveto.androidapp.achievements.domain.gateways

import io.reactivex.Completable
import io.reactivex.Single

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category

interface AchievementsApiRequests {
    fun fetchAchievements(
        awardedOnly: Boolean,
        unreadOnly: Boolean
    ): Single<Map<Category, List<Achievement>>>

    fun postAwardRead(awardIds: List<String>): Completable
}
