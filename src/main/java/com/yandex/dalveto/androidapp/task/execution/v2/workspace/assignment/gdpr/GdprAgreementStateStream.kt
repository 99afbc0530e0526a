/*
 * Holds the latest flag; accepted() returns it, or waits for the first setAccepted.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr

import io.reactivex.subjects.BehaviorSubject

class GdprAgreementStateStream {
    private val stateSubject = BehaviorSubject.create<Boolean>()

    fun accepted() = stateSubject.first(false)

    fun setAccepted(accepted: Boolean) {
        stateSubject.onNext(accepted)
    }
}
