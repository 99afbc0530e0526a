package com.yandex.dalveto.androidapp.achievements.domain.gateways

import ah.b_2
import ah.c0_2
import ah.t_2

interface SendReadAwardsRepository {
    fun getCount(): t_2
    fun save(awardId: String): b_2
    fun save(awardIds: List<String>): b_2
    fun markAndGet(token: String): c0_2
    fun removeByIds(awardIds: List<String>): b_2
    /**
     * Two ways to remove: by explicit ids, or by a token like the one markAndGet takes.
     */
    fun removeByToken(token: String): b_2
}
