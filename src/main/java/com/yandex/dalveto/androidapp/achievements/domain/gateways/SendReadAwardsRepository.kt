/*
 * Interface for award ids waiting to be sent as read: saved singly or in bulk, counted as a
 * stream, listed under a token, then removed by id or token.
 */
package com.yandex.dalveto.androidapp.achievements.domain.gateways

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface SendReadAwardsRepository {
    fun getCount(): Observable<Int>
    fun save(awardId: String): Completable
    fun save(awardIds: List<String>): Completable
    fun markAndGet(token: String): Single<List<String>>
    fun removeByIds(awardIds: List<String>): Completable
    fun removeByToken(token: String): Completable
}
