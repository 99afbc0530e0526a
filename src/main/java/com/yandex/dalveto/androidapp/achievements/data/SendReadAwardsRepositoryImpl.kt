/*
 * Keeps award ids in the "read_awards" table. It saves ids, streams how many distinct ids are
 * stored, returns ids selected by a token after an update with it, and deletes by id or token.
 * Every operation waits for subscription and then runs its DAO work on the IO scheduler.
 */
package com.yandex.dalveto.androidapp.achievements.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as RxRoom
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.yandex.dalveto.androidapp.achievements.data.daos.ReadAwardDao
import com.yandex.dalveto.androidapp.achievements.data.entities.ReadAwardEntity
import com.yandex.dalveto.androidapp.achievements.domain.gateways.SendReadAwardsRepository

public class SendReadAwardsRepositoryImpl(
    private val readAwardDao: ReadAwardDao,
    private val invalidationTracker: InvalidationTracker
) : SendReadAwardsRepository {

    // Number of distinct award ids, re-read every time the table is invalidated
    override fun getCount(): Observable<Int> {
        return RxRoom.createObservable(invalidationTracker, "read_awards")
            .subscribeOn(Schedulers.io())
            .map { readAwardDao.selectAll() }
            .map { it.map { it.awardId }.toSet() }
            .distinctUntilChanged()
            .map { it.size }
    }

    override fun markAndGet(token: String): Single<List<String>> {
        return Single
            .fromCallable {
                // The update comes before the select in the same callable, so the read reflects
                // what it changed.
                readAwardDao.update(token)
                readAwardDao.selectByToken(token)
            }
            .map { it.map { it.awardId } }
            .subscribeOn(Schedulers.io())
    }

    override fun removeByIds(awardIds: List<String>): Completable {
        return Completable.fromAction { readAwardDao.deleteByIds(awardIds) }
            .subscribeOn(Schedulers.io())
    }

    override fun removeByToken(token: String): Completable {
        return Completable.fromAction { readAwardDao.deleteByToken(token) }
            .subscribeOn(Schedulers.io())
    }

    override fun save(awardId: String): Completable = save(listOf(awardId))

    override fun save(awardIds: List<String>): Completable {
        return Single
            .fromCallable { awardIds.map { ReadAwardEntity(it) } }
            .doOnSuccess { readAwardDao.insert(it) }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }
}
