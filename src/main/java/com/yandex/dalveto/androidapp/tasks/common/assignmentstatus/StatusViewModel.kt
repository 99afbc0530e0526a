/*
 * A data source for the status view: it holds the current assignment and offers RxJava streams of
 * assignment updates, a pool's average acceptance time, and whether Wi-Fi is needed.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.StatusAssignment

import com.yandex.dalveto.androidapp.utils.Optional

import io.reactivex.Single
import io.reactivex.Observable

interface StatusViewModel {
    fun setCurrentAssignment(statusAssignment: StatusAssignment?)

    fun assignmentUpdates(): Observable<Optional<StatusAssignment>>

    fun fetchAverageAcceptanceTimeSec(poolId: Long): Single<Optional<Long>>

    fun isWifiNeeded(): Single<Boolean>
}
