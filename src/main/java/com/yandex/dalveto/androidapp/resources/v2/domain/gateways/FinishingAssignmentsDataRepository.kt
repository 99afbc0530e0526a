/*
 * Domain contract for saving, reading and deleting an assignment's submission-time online flag as
 * RxJava streams.
 */
package com.yandex.dalveto.androidapp.resources.v2.domain.gateways

import io.reactivex.Completable
import io.reactivex.Maybe

interface FinishingAssignmentsDataRepository {

    fun setOnline(assignmentId: String, isOnline: Boolean): Completable

    fun isOnline(assignmentId: String): Maybe<Boolean>

    fun remove(assignmentId: String): Completable
}
