package com.yandex.dalveto.androidapp.achievements.domain.gateways

import ah.b0_2
import ah.b_2
import ah.t_2

import ai.a_2

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement

interface AchievementsRepository {
    fun getAwardsCountByReadMark(read: Boolean): t_2

    fun getAll(): t_2

    fun retainAllWithMerge(
        achievements: List<Achievement>,
        scheduler: b0_2 = a_2.c()
    ): b_2

    /**
     * Both write methods default their scheduler to a_2.c(). Pass another one to run the write
     * elsewhere.
     */
    fun merge(
        achievements: List<Achievement>,
        scheduler: b0_2 = a_2.c()
    ): b_2

    /**
     * Overloaded for a batch or a single id.
     */
    fun markAsRead(awardIds: List<String>): b_2

    fun markAsRead(awardId: String): b_2
}
