package com.yandex.dalveto.androidapp.achievements.domain.gateways

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Batch of award ids, so several read marks can go out in one call.
 */
interface AchievementsApiRequests {
    fun fetchAchievements(
        awardedOnly: Boolean,
        unreadOnly: Boolean
    ): Single

    fun postAwardRead(awardIds: List<String>): Completable
}
