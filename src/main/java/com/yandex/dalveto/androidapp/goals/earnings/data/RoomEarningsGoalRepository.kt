/*
 * Exposes earnings goals reactively over a storage layer whose subclasses supply the blocking
 * queries and writes as abstract methods; this class wraps them in RxJava types that run on the io
 * scheduler. Reads are pushed, not polled: each observable re-queries whenever the invalidation
 * tracker reports a change to the "earnings_goals" table. init() must run before either
 * goalUpdates overload, because they read the lateinit tracker and would otherwise throw
 * UninitializedPropertyAccessException.
 */
package com.yandex.dalveto.androidapp.goals.earnings.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter
import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal
import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

abstract class RoomEarningsGoalRepository : EarningsGoalRepository {

    private var isInitialized = false
    private lateinit var invalidationTracker: DataSourceInvalidationTracker

    // Only the first tracker passed in is kept.
    fun init(tracker: DataSourceInvalidationTracker) {
        if (isInitialized) return
        isInitialized = true

        invalidationTracker = tracker
    }

    abstract fun selectLatest(): EarningsGoal?

    // Re-reads the goal each time the "earnings_goals" table is invalidated.
    override fun goalUpdates() = RxAdapter.createObservable(invalidationTracker, "earnings_goals")
        .observeOn(Schedulers.io())
        .map { Optional.ofNullable(selectLatest()) }
        .distinctUntilChanged()

    override fun update(goal: EarningsGoal) = Completable.fromAction { updateInternal(goal) }
        .subscribeOn(Schedulers.io())

    abstract fun selectById(id: String): EarningsGoal?

    override fun goalUpdates(id: String) = RxAdapter.createObservable(invalidationTracker, "earnings_goals")
        .observeOn(Schedulers.io())
        .map { Optional.ofNullable(selectById(id)) }
        .distinctUntilChanged()

    override fun delete(id: String) = Completable.fromAction { deleteById(id) }
        .subscribeOn(Schedulers.io())

    abstract fun deleteAll()

    abstract fun insert(goal: EarningsGoal)

    /**
     * create relies on this order: the table is emptied first, then the new goal is inserted, so
     * goals created earlier are removed.
     */
    open fun replaceAll(goal: EarningsGoal) {
        deleteAll()
        insert(goal)
    }

    override fun create(goal: EarningsGoal) = Completable.fromAction { replaceAll(goal) }
        .subscribeOn(Schedulers.io())

    abstract fun deleteById(id: String)

    abstract fun updateInternal(goal: EarningsGoal)
}
