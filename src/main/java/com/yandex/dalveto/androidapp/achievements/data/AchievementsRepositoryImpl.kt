/*
 * Stores and reads achievements and their awards through two DAOs, converting between domain
 * objects and entities. Both write paths build one lazy Completable that saves achievements and
 * then their awards inside one runInTransaction block, differing only in which DAO functions they
 * pass. Reads start from observables created from the invalidation tracker per table name and
 * re-run a DAO query on each emission, subscribed on the io scheduler. getAll joins both tables'
 * streams so each achievement carries the awards whose achievementId matches its uid.
 */
package com.yandex.dalveto.androidapp.achievements.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as RxRoom
import io.reactivex.Scheduler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.yandex.dalveto.androidapp.achievements.data.converters.AchievementConverter
import com.yandex.dalveto.androidapp.achievements.data.converters.AwardConverter
import com.yandex.dalveto.androidapp.achievements.data.daos.AchievementDao
import com.yandex.dalveto.androidapp.achievements.data.daos.AwardDao
import com.yandex.dalveto.androidapp.achievements.data.entities.AchievementEntity
import com.yandex.dalveto.androidapp.achievements.data.entities.AwardEntity
import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.achievements.domain.gateways.AchievementsRepository
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager
import io.reactivex.functions.BiFunction

class AchievementsRepositoryImpl(
    private val achievementDao: AchievementDao,
    private val awardDao: AwardDao,
    private val invalidationTracker: InvalidationTracker,
    private val transactionManager: TransactionManager
) : AchievementsRepository {

    override fun merge(achievements: List<Achievement>, scheduler: Scheduler): Completable {
        return buildSaveChain(
            achievements,
            achievementDao::upsert,
            awardDao::upsert
        ).subscribeOn(scheduler)
    }

    /**
     * Same chain as merge but with the retainAllWithUpsert DAO variants; the work runs on the
     * caller's scheduler when subscribed.
     */
    override fun retainAllWithMerge(achievements: List<Achievement>, scheduler: Scheduler): Completable {
        return buildSaveChain(
            achievements,
            achievementDao::retainAllWithUpsert,
            awardDao::retainAllWithUpsert
        ).subscribeOn(scheduler)
    }

    private fun buildSaveChain(
        achievements: List<Achievement>,
        saveAchvFunc: (List<AchievementEntity>) -> Unit,
        saveAwardsFunc: (List<AwardEntity>) -> Unit
    ): Completable {
        // fromAction defers the work until subscription, so calling merge or retainAllWithMerge
        // without subscribing writes nothing.
        return Completable.fromAction {
            transactionManager.runInTransaction {
                saveAchvFunc(achievements.map { AchievementConverter.convertToEntity(it) })
                // Awards are flattened across all achievements, each tagged with its parent's id;
                // two achievements with 2 and 3 awards yield one list of 5.
                saveAwardsFunc(achievements.flatMap { acvh -> acvh.awards.map { AwardConverter.convertToEntity(it, acvh.id) } })
            }
        }
    }

    private fun getAchievements(): Observable<List<AchievementEntity>> {
        return RxRoom.createObservable(invalidationTracker, "achievements")
            .subscribeOn(Schedulers.io())
            .map { achievementDao.selectAll() }
    }

    /**
     * Awards are grouped by achievementId, so awards for "a", "a", "b" give a map of "a" to 2
     * awards and "b" to 1.
     */
    private fun getGroupedAwards(): Observable<Map<String, List<AwardEntity>>> {
        return RxRoom.createObservable(invalidationTracker, "awards")
            .subscribeOn(Schedulers.io())
            .map { awardDao.selectAll() }
            .map { awards -> awards.groupBy { award -> award.achievementId } }
    }

    override fun getAll(): Observable<List<Achievement>> {
        // combineLatest emits only after both sources have emitted once, then again whenever
        // either emits; an achievement with no matching group gets an empty list, and
        // distinctUntilChanged drops a result equal to the previous one.
        return Observable.combineLatest(getAchievements(), getGroupedAwards(), BiFunction { t1, t2 ->
            t1.map { achvEntity ->
                AchievementConverter.convert(achvEntity, t2[achvEntity.uid] ?: emptyList())
            }
        }).distinctUntilChanged()
    }

    /**
     * Re-counts awards with the given read flag on each emission for the awards table, passing a
     * value on only when the number changes.
     */
    override fun getAwardsCountByReadMark(read: Boolean): Observable<Int> {
        return RxRoom.createObservable(invalidationTracker, "awards")
            .subscribeOn(Schedulers.io())
            .map { awardDao.count(read) }
            .distinctUntilChanged()
    }

    override fun markAsRead(awardId: String): Completable {
        return markAsRead(listOf(awardId))
    }

    /**
     * Sets the read flag to true for every given id in a single update call, run on the io
     * scheduler.
     */
    override fun markAsRead(awardIds: List<String>): Completable {
        return Completable.fromAction {
            awardDao.update(true, awardIds)
        }.subscribeOn(Schedulers.io())
    }
}
