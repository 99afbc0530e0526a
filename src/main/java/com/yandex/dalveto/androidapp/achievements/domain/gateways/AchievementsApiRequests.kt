package com.yandex.dalveto.androidapp.achievements.domain.gateways

import ah.b_2
import ah.c0_2

/**
 * Batch of award ids, so several read marks can go out in one call.
 */
interface AchievementsApiRequests {
    fun fetchAchievements(
        awardedOnly: Boolean,
        unreadOnly: Boolean
    ): c0_2

    fun postAwardRead(awardIds: List<String>): b_2
}
