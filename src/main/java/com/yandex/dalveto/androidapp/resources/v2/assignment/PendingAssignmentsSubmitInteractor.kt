/*
 * Contract for submitting pending assignments once, plus a stream of submission progress values.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import io.reactivex.Observable
import io.reactivex.Single

interface PendingAssignmentsSubmitInteractor {
    fun submitPendingAssignments(): Single<AssignmentsSubmitResult>
    fun submitProgressUpdates(): Observable<Double>
}
