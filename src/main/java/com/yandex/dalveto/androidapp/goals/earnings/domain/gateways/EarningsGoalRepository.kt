/*
 * Declares the storage gateway for earnings goals, with Completable writes by goal or id and
 * Observable streams of Optional goals.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain.gateways

import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal

import java.util.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface EarningsGoalRepository {

    fun create(goal: EarningsGoal): Completable

    fun update(goal: EarningsGoal): Completable

    fun delete(id: String): Completable

    fun goalUpdates(): Observable<Optional<EarningsGoal>>

    /**
     * Narrows the update stream to the goal with this id.
     */
    fun goalUpdates(id: String): Observable<Optional<EarningsGoal>>

}
