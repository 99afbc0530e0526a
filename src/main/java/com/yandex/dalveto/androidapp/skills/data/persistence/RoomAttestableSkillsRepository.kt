/*
 * Room-backed store of attestable skills: subclasses supply the select, insert and delete, and
 * this class wraps them in Rx. save replaces the whole table on the io scheduler. skillsUpdates
 * re-reads the table whenever the tracker reports a change to attestable_skills. init must run
 * before skillsUpdates is called, since that call reads the lateinit tracker.
 */
package com.yandex.dalveto.androidapp.skills.data.persistence

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as RxRoom
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

abstract class RoomAttestableSkillsRepository : AttestableSkillsRepository {
    private lateinit var invalidationTracker: InvalidationTracker
    private var isInitialized = false

    abstract fun selectAll(): List<AttestableSkill>
    abstract fun insertAll(skills: List<AttestableSkill>)
    abstract fun deleteAll()

    open fun replaceAll(skills: List<AttestableSkill>) {
        // Deleting first means rows absent from the new list do not survive the save.
        deleteAll()
        insertAll(skills)
    }

    fun init(tracker: InvalidationTracker) {
        // Only the first tracker is kept; later calls are ignored.
        if (isInitialized) {
            return
        }
        isInitialized = true
        invalidationTracker = tracker
    }

    override fun save(skills: List<AttestableSkill>): Completable =
        Completable.fromAction { replaceAll(skills) }.subscribeOn(Schedulers.io())

    override fun skillsUpdates(): Observable<List<AttestableSkill>> {
        return RxRoom
            .createObservable(invalidationTracker, "attestable_skills")
            .observeOn(Schedulers.io())
            .map { selectAll() }
            .distinctUntilChanged()
    }
}
