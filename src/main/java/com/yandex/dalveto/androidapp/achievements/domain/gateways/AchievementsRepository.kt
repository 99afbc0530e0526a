package com.yandex.dalveto.androidapp.achievements.domain.gateways

import io.reactivex.Scheduler
import io.reactivex.Completable
import io.reactivex.Observable

import ai.a_2

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement

interface AchievementsRepository {
    fun getAwardsCountByReadMark(read: Boolean): Observable

    fun getAll(): Observable

    fun retainAllWithMerge(
        achievements: List<Achievement>,
        scheduler: Scheduler = a_2.c()
    ): Completable

    /**
     * Both write methods default their scheduler to a_2.c(). Pass another one to run the write
     * elsewhere.
     */
    fun merge(
        achievements: List<Achievement>,
        scheduler: Scheduler = a_2.c()
    ): Completable

    /**
     * Overloaded for a batch or a single id.
     */
    fun markAsRead(awardIds: List<String>): Completable

    fun markAsRead(awardId: String): Completable
}
