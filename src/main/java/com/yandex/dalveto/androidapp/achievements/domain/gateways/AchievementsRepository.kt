/*
 * Interface for local achievement storage. It streams all achievements and award counts filtered
 * by read mark. It has two bulk writes that take a Scheduler, and marks one or several award ids
 * as read.
 */
package com.yandex.dalveto.androidapp.achievements.domain.gateways

import io.reactivex.Scheduler
import io.reactivex.Completable
import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement

interface AchievementsRepository {
    fun getAwardsCountByReadMark(read: Boolean): Observable<Int>

    fun getAll(): Observable<List<Achievement>>

    fun retainAllWithMerge(
        achievements: List<Achievement>,
        scheduler: Scheduler = Schedulers.io()
    ): Completable

    /**
     * Both write methods default their scheduler to Schedulers.io(). Pass another one to run the write
     * elsewhere.
     */
    fun merge(
        achievements: List<Achievement>,
        scheduler: Scheduler = Schedulers.io()
    ): Completable

    fun markAsRead(awardIds: List<String>): Completable

    fun markAsRead(awardId: String): Completable
}
